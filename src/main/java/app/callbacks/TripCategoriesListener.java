/*
 * Volley success callback that fills the trip spinner on the add-story screen. It parses the JSON
 * reply, and when "return" is true it turns each element of "data" into a TripCategoryBean holding
 * that element's id and title. Each bean goes into tripCategories and its title into tripNames,
 * and then a new ArrayAdapter over tripNames is set on tripSpinner. When "return" is false nothing
 * changes, and a parse failure is caught and printed.
 */
package app.callbacks;

import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.AddNewStoryActivity;
import com.fenlazo.dralevio.Model.TripCategoryBean;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TripCategoriesListener implements Response.Listener {
    public final AddNewStoryActivity activity;

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object response) {
        String json = (String) response;
        // Hidden before parsing, so the bar goes away even when the response fails to parse.
        this.activity.progressBar.setVisibility(View.GONE);
        Log.i("AddNewStoryActivity", "getTrip: " + json);
        try {
            JSONObject object = new JSONObject(json);
            if (object.getBoolean("return")) {
                JSONArray jsonArray = object.getJSONArray("data");
                if (jsonArray.length() != 0) {
                    // Beans and titles are added in the same order, so spinner position i matches
                    // tripCategories index i when both lists start at the same length; neither
                    // list is cleared here, so a second reply appends after the first.
                    for (int i1 = 0; i1 < jsonArray.length(); i1++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i1);
                        TripCategoryBean bean = new TripCategoryBean();
                        bean.setId(jsonObject.getString("id"));
                        bean.setName(jsonObject.getString("title"));
                        this.activity.tripCategories.add(bean);
                        this.activity.tripNames.add(jsonObject.getString("title"));
                    }
                    this.activity.tripAdapter = new ArrayAdapter<>(this.activity, android.R.layout.simple_spinner_item, this.activity.tripNames);
                    this.activity.tripAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    this.activity.tripSpinner.setAdapter(this.activity.tripAdapter);
                } else {
                    // An empty "data" array still yields one selectable entry, "General" with id
                    // "0", so a successful reply never leaves the spinner without items.
                    TripCategoryBean bean = new TripCategoryBean();
                    bean.setId("0");
                    bean.setName("General");
                    this.activity.tripCategories.add(bean);
                    this.activity.tripNames.add("General");
                    this.activity.tripAdapter = new ArrayAdapter<>(this.activity, android.R.layout.simple_spinner_item, this.activity.tripNames);
                    this.activity.tripAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    this.activity.tripSpinner.setAdapter(this.activity.tripAdapter);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public TripCategoriesListener(AddNewStoryActivity addNewStoryActivity) {
        this.activity = addNewStoryActivity;
    }
}
