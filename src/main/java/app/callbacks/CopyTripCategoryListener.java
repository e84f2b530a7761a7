package app.callbacks;

import android.widget.ArrayAdapter;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.CopyTripActivity;
import com.fenlazo.dralevio.Model.TripCategoryBean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Trip categories for the copy-trip spinner: each category is appended after the prompt entry,
 * its bean to categoryBeans and its name to categoryNames.
 */
public final class CopyTripCategoryListener implements Response.Listener<String> {
    public final CopyTripActivity activity;

    public CopyTripCategoryListener(CopyTripActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            if (json.getBoolean("return")) {
                JSONArray data = json.getJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    JSONObject category = data.getJSONObject(i);
                    TripCategoryBean bean = new TripCategoryBean();
                    bean.setId(category.getString("id"));
                    bean.setName(category.getString("name"));
                    activity.categoryBeans.add(bean);
                    activity.categoryNames.add(category.getString("name"));
                }
                activity.categoryAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, activity.categoryNames);
                activity.categoryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                activity.categorySpinner.setAdapter(activity.categoryAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
