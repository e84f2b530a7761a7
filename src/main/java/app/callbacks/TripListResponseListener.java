/*
 * Fills the add-memory screen's trip spinner from the server's trip list. When "return" is true,
 * each entry of "data" adds a bean with its id and title to the static tripList and its title to
 * the parallel tripStrList, so spinner position i matches bean i. An empty array adds one
 * placeholder instead, and a new adapter over tripStrList is then set on the static spinner.
 */
package app.callbacks;

import android.support.v4.media.DebugLogHelper;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.AddMemoryActivity;
import com.fenlazo.dralevio.Model.TripCategoryBean;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TripListResponseListener implements Response.Listener {
    public final AddMemoryActivity activity;

    @Override
    public final void onResponse(Object response) {
        String json = (String) response;
        DebugLogHelper.log("getTrip: ", json, "AddMemoryActivity");
        try {
            JSONObject jSONObject = new JSONObject(json);
            if (jSONObject.getBoolean("return")) {
                JSONArray jSONArray = jSONObject.getJSONArray("data");
                // Entries are appended to whatever the static lists already hold; nothing in this
                // listener clears them.
                if (jSONArray.length() != 0) {
                    for (int i = 0; i < jSONArray.length(); i++) {
                        JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                        TripCategoryBean tripCategoryBean = new TripCategoryBean();
                        tripCategoryBean.setId(jSONObject2.getString("id"));
                        tripCategoryBean.setName(jSONObject2.getString("title"));
                        AddMemoryActivity.tripList.add(tripCategoryBean);
                        AddMemoryActivity.tripStrList.add(jSONObject2.getString("title"));
                    }
                } else {
                    // With no trips, the user is told to create one, and a placeholder with id "1"
                    // and name "No Trip Found" keeps the spinner from being empty.
                    Toast.makeText(this.activity, "Please First Create a Trip", Toast.LENGTH_LONG).show();
                    TripCategoryBean tripCategoryBean2 = new TripCategoryBean();
                    tripCategoryBean2.setId("1");
                    tripCategoryBean2.setName("No Trip Found");
                    AddMemoryActivity.tripList.add(tripCategoryBean2);
                    AddMemoryActivity.tripStrList.add("No Trip Found");
                }
                // Reached only when the flag is true. With false, or a parse error partway
                // through, the spinner keeps its old adapter, even if some entries were already
                // added.
                this.activity.spinnerAdapter = new ArrayAdapter<>(this.activity, android.R.layout.simple_spinner_item, AddMemoryActivity.tripStrList);
                this.activity.spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                AddMemoryActivity.trip_spinner2.setAdapter(this.activity.spinnerAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public TripListResponseListener(AddMemoryActivity activity) {
        this.activity = activity;
    }
}
