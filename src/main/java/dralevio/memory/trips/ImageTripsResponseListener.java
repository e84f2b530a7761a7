/*
 * Parses the image trip-list response and fills NewImageMemoryActivity's trip_spinner2 from it,
 * keeping tripCategories and tripCategoryNames in step by adding one bean and one title per trip.
 * Unlike the audio and video listeners, an empty list also shows a long Toast asking the user to
 * create a trip first.
 */
package dralevio.memory.trips;

import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.Memory.NewImageMemoryActivity;
import com.fenlazo.dralevio.Model.TripCategoryBean;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ImageTripsResponseListener implements Response.Listener {
    public final NewImageMemoryActivity activity;

    public ImageTripsResponseListener(NewImageMemoryActivity newImageMemoryActivity) {
        this.activity = newImageMemoryActivity;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        String response = (String) obj;
        try {
            JSONObject json = new JSONObject(response);
            // When return is false nothing below runs, so the lists, adapter and spinner keep
            // their previous state.
            if (json.getBoolean("return")) {
                JSONArray trips = json.getJSONArray("data");
                if (trips.length() != 0) {
                    for (int i = 0; i < trips.length(); i++) {
                        JSONObject trip = trips.getJSONObject(i);
                        TripCategoryBean tripCategoryBean = new TripCategoryBean();
                        tripCategoryBean.setId(trip.getString("id"));
                        tripCategoryBean.setName(trip.getString("title"));
                        // Both lists are appended to and never cleared here, and each iteration
                        // adds to both, which keeps a spinner position pointing at the bean with
                        // the same index.
                        this.activity.tripCategories.add(tripCategoryBean);
                        this.activity.tripCategoryNames.add(trip.getString("title"));
                    }
                } else {
                    // The placeholder row with id "0" keeps the spinner non-empty.
                    Toast.makeText(this.activity, "Please First Create a Trip", Toast.LENGTH_LONG).show();
                    TripCategoryBean placeholder = new TripCategoryBean();
                    placeholder.setId("0");
                    placeholder.setName("No Trip Found");
                    this.activity.tripCategories.add(placeholder);
                    this.activity.tripCategoryNames.add("No Trip Found");
                }
                NewImageMemoryActivity newImageMemoryActivity = this.activity;
                // A fresh adapter over tripCategoryNames replaces any earlier one in
                // tripNameAdapter before being set on the spinner.
                newImageMemoryActivity.tripNameAdapter = new ArrayAdapter<>(newImageMemoryActivity, android.R.layout.simple_spinner_item, newImageMemoryActivity.tripCategoryNames);
                this.activity.tripNameAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                NewImageMemoryActivity host = this.activity;
                host.trip_spinner2.setAdapter(host.tripNameAdapter);
            }
        } catch (Exception e) {
            // Parse failures are only logged; trips added before the bad entry remain in the
            // lists, but this call installs no adapter.
            e.printStackTrace();
        }
    }
}
