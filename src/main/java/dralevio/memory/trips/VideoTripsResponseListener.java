/*
 * Parses the video trip-list response and fills NewVideoMemoryActivity's trip spinner from it.
 * Each trip becomes a TripCategoryBean in tripCategories and its title in tripNames, then a new
 * ArrayAdapter over tripNames is installed on tripSpinner.
 */
package dralevio.memory.trips;

import android.widget.ArrayAdapter;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.Memory.NewVideoMemoryActivity;
import com.fenlazo.dralevio.Model.TripCategoryBean;

import org.json.JSONArray;
import org.json.JSONObject;

public final class VideoTripsResponseListener implements Response.Listener {
    public final NewVideoMemoryActivity activity;

    public VideoTripsResponseListener(NewVideoMemoryActivity newVideoMemoryActivity) {
        this.activity = newVideoMemoryActivity;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        String response = (String) obj;
        try {
            JSONObject json = new JSONObject(response);
            // A false return flag skips everything below, so the lists, adapter and spinner stay
            // as they were and no message is shown.
            if (json.getBoolean("return")) {
                JSONArray trips = json.getJSONArray("data");
                if (trips.length() != 0) {
                    // Entries are appended without clearing the lists first; tripCategories and
                    // tripNames stay index-aligned only because each pass adds to both, so a
                    // spinner position maps to the bean at the same index.
                    for (int i = 0; i < trips.length(); i++) {
                        JSONObject trip = trips.getJSONObject(i);
                        TripCategoryBean tripCategoryBean = new TripCategoryBean();
                        tripCategoryBean.setId(trip.getString("id"));
                        tripCategoryBean.setName(trip.getString("title"));
                        this.activity.tripCategories.add(tripCategoryBean);
                        this.activity.tripNames.add(trip.getString("title"));
                    }
                } else {
                    TripCategoryBean placeholder = new TripCategoryBean();
                    placeholder.setId("0");
                    placeholder.setName("No Trip Found");
                    this.activity.tripCategories.add(placeholder);
                    this.activity.tripNames.add("No Trip Found");
                }
                NewVideoMemoryActivity newVideoMemoryActivity = this.activity;
                newVideoMemoryActivity.tripAdapter = new ArrayAdapter<>(newVideoMemoryActivity, android.R.layout.simple_spinner_item, newVideoMemoryActivity.tripNames);
                this.activity.tripAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                NewVideoMemoryActivity host = this.activity;
                host.tripSpinner.setAdapter(host.tripAdapter);
            }
        } catch (Exception e) {
            // A missing key or malformed JSON lands here; beans added before the failing entry
            // stay in the lists, but this call sets no adapter on the spinner.
            e.printStackTrace();
        }
    }
}
