/*
 * Fills EditImageMemoryActivity with an existing memory fetched from the server. The memory's
 * location and text go into their views. The trip spinner is moved to the entry whose id matches
 * trip_id, and each attached file becomes a full image URL added to the activity's image list and
 * adapter.
 */
package app.callbacks;

import android.support.v4.media.DebugLogHelper;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.EditImageMemoryActivity;
import com.fenlazo.dralevio.Model.TripCategoryBean;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MemoryDetailsListener implements Response.Listener<String> {
    public final EditImageMemoryActivity activity;

    public MemoryDetailsListener(EditImageMemoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response)
    {
        DebugLogHelper.log("getMemoryDetails: ", response, "EditImageMemoryActivity");
        try {
            JSONObject jsonObject = new JSONObject(response);
            boolean return_ = jsonObject.getBoolean("return");
            if (return_) {
                JSONObject data = jsonObject.getJSONObject("data");
                data.getString("id");
                data.getString("user_id");
                String tripId = data.getString("trip_id");
                String postText = data.getString("post_text");
                String location = data.getString("location");
                activity.locationButton.setText(location);
                activity.aboutEditText.setText(postText);
                // tripList must already be loaded for a selection to happen. If several entries
                // share the id, the last one wins.
                for (int j=0; j < activity.tripList.size(); j++) {
                    TripCategoryBean tripCategoryBean = (TripCategoryBean) activity.tripList.get(j);
                    // Both ids are compared as ints, so "07" matches "7". A non-numeric id throws
                    // and lands in the catch.
                    if (Integer.parseInt(tripCategoryBean.getId()) == Integer.parseInt(tripId)) {
                        activity.tripSpinner.setSelection(j);
                    }
                }
                JSONArray memoryDoc = data.getJSONArray("memory_doc");
                // With no attached files the adapter is not refreshed here.
                if (memoryDoc.length() > 0) {
                    for (int l = 0; l < memoryDoc.length(); l++) {
                        JSONObject object = memoryDoc.getJSONObject(l);
                        String image = object.getString("file");
                        // Each file is a relative path, which is joined to the site root to get a
                        // loadable URL.
                        String imageUrl = "https://www.travelapp.example/" + image;
                        // selectedImages is not cleared first, so a second response adds the same
                        // images again.
                        activity.selectedImages.add(imageUrl);
                    }
                    activity.imageAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e){
            e.printStackTrace();
            // Refreshing here shows any images that were added before the failure.
            activity.imageAdapter.notifyDataSetChanged();
        }
    }
}
