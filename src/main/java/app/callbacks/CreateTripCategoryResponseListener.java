/*
 * Loads trip categories into the create-trip spinner. On a true "return" each element of "data" is
 * added both as a TripCategoryBean and as its name, and a new ArrayAdapter over the names is then
 * set on the spinner. Empty data or a false "return" leaves the spinner untouched.
 */
package app.callbacks;

import android.widget.ArrayAdapter;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.CreateTripActivity;
import com.fenlazo.dralevio.Model.TripCategoryBean;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CreateTripCategoryResponseListener implements Response.Listener {
    public final CreateTripActivity activity;

    @Override
    public final void onResponse(Object o) {
        this.onResponse((String) o);
    }

    public CreateTripCategoryResponseListener(CreateTripActivity activity) {
        this.activity = activity;
    }

    public final void onResponse(String response) {
        try {
            JSONObject jobj = new JSONObject(response);
            if (jobj.getBoolean("return")) {
                JSONArray data = jobj.getJSONArray("data");
                if (data.length() != 0) {
                    int i = 0;

                    for(int count = data.length(); i < count; ++i) {
                        JSONObject instance = data.getJSONObject(i);
                        TripCategoryBean categoryBean = new TripCategoryBean();
                        categoryBean.setId(instance.getString("id"));
                        categoryBean.setName(instance.getString("name"));
                        // Both lists grow by one entry per category in the same order, so the same
                        // index refers to the same category as long as the lists started the same
                        // length.
                        this.activity.tripCategories.add(categoryBean);
                        this.activity.categoryNames.add(instance.getString("name"));
                    }

                    // The adapter is built after the loop, so the spinner gets the whole list at
                    // once; the two numeric arguments are the item and drop-down layout resources.
                    this.activity.categoryAdapter = new ArrayAdapter(this.activity, 17367048, this.activity.categoryNames);
                    this.activity.categoryAdapter.setDropDownViewResource(17367049);
                    this.activity.tripCategorySpinner.setAdapter(this.activity.categoryAdapter);
                }
            }
        } catch (Exception e) {
            // A parse failure partway through keeps the earlier categories in both lists, but no
            // adapter is set.
            e.printStackTrace();
        }

    }
}
