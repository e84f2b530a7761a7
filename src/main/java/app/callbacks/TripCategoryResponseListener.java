/*
 * Loads trip categories into the edit-trip spinner. On a true "return" each element of "data" is
 * added both as a TripCategoryBean and as its name, and a new ArrayAdapter over the names is then
 * set on the category spinner. Empty data or a false "return" leaves the spinner untouched.
 */
package app.callbacks;

import android.util.Log;
import android.widget.ArrayAdapter;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.EditTripActivity;
import com.fenlazo.dralevio.Model.TripCategoryBean;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TripCategoryResponseListener implements Response.Listener {
    public final EditTripActivity activity;

    @Override
    public final void onResponse(Object o) {
        this.onResponse((String) o);
    }

    public TripCategoryResponseListener(EditTripActivity activity) {
        this.activity = activity;
    }

    public final void onResponse(String response) {
        // The raw reply is logged before parsing, so it shows in the log even when parsing fails.
        Log.i("EditTripActivity", "getTripCategory: " + response);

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
                        // Bean and name are added together for each category, so matching indexes
                        // in the two lists refer to the same category as long as the lists started
                        // the same length.
                        this.activity.tripCategories.add(categoryBean);
                        this.activity.categoryNames.add(instance.getString("name"));
                    }

                    // A new adapter is built once the loop ends, and the two numeric arguments are
                    // the item and drop-down layout resources.
                    this.activity.categoryAdapter = new ArrayAdapter(this.activity, 17367048, this.activity.categoryNames);
                    this.activity.categoryAdapter.setDropDownViewResource(17367049);
                    this.activity.categorySpinner.setAdapter(this.activity.categoryAdapter);
                }
            }
        } catch (Exception e) {
            // A failure partway through keeps the categories already added in both lists but sets
            // no adapter.
            e.printStackTrace();
        }

    }
}
