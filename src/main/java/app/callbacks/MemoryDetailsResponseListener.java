package app.callbacks;

import android.support.v4.media.DebugLogHelper;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.EditAudioMemoryActivity;
import com.fenlazo.dralevio.Model.TripCategoryBean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fills the edit-audio-memory form from the memory details reply (location, text, selected trip)
 * and makes the memory's audio file playable with the play and stop buttons.
 */
public final class MemoryDetailsResponseListener implements Response.Listener<String> {
    public final EditAudioMemoryActivity activity;

    public MemoryDetailsResponseListener(EditAudioMemoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response) {
        DebugLogHelper.log("getMemoryDetails: ", response, "EditAudioMemoryActivity");
        try {
            JSONObject json = new JSONObject(response);
            if (json.getBoolean("return")) {
                JSONObject data = json.getJSONObject("data");
                String tripId = data.getString("trip_id");
                activity.locationButton.setText(data.getString("location"));
                activity.aboutEditText.setText(data.getString("post_text"));
                for (int j = 0; j < activity.tripCategories.size(); j++) {
                    TripCategoryBean trip = (TripCategoryBean) activity.tripCategories.get(j);
                    if (Integer.parseInt(trip.getId()) == Integer.parseInt(tripId)) {
                        activity.tripSpinner.setSelection(j);
                    }
                }
                JSONArray memoryDoc = data.getJSONArray("memory_doc");
                if (memoryDoc.length() > 0) {
                    activity.audioPath = "https://www.journeys.example/" + memoryDoc.getJSONObject(0).getString("file");
                }
                activity.playAudio.setOnClickListener(new PlayAudioClickListener(this));
                activity.stopAudio.setOnClickListener(new StopAudioClickListener(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
