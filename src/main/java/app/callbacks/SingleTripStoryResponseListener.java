/*
 * Handles the single-trip story reply. It closes the progress dialog, reads the "memories" object
 * into a new Trip and its "stories" array into StoryModel objects, then passes the trip to
 * SingleTripStoryActivity.setupStories. An empty stories array shows a toast and goes back
 * instead. Each story may carry an optional nested "trip", which may in turn carry an optional
 * "user"; all other keys read here are required.
 */
package app.callbacks;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.SingleTripStoryActivity;
import com.fenlazo.dralevio.Model.StoryModel;
import com.fenlazo.dralevio.Model.Trip;
import com.fenlazo.dralevio.Model.TripModel;
import com.fenlazo.dralevio.Model.UserBean;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SingleTripStoryResponseListener implements Response.Listener {
    public final SingleTripStoryActivity activity;

    public SingleTripStoryResponseListener(SingleTripStoryActivity singleTripStoryActivity) {
        this.activity = singleTripStoryActivity;
    }

    @Override
    public final void onResponse(Object obj) {
        String response = (String) obj;
        // Runs before parsing, so the dialog closes on every reply, whether parsing later
        // succeeds, fails or finds "return" false.
        MyUtils.dismisProgressDialog();
        // Any missing required key throws and a message is shown. The screen then stays as it
        // was, except that activity.trip may be partly filled.
        try {
            JSONObject jSONObject = new JSONObject(response);
            // A false "return" falls through with no toast, no trip change and no navigation,
            // leaving only the closed dialog.
            if (jSONObject.getBoolean("return")) {
                JSONObject jSONObject2 = jSONObject.getJSONObject("memories");
                Objects.toString(jSONObject2);
                this.activity.trip = new Trip();
                this.activity.trip.setId(jSONObject2.getInt("id"));
                this.activity.trip.setUser_id(jSONObject2.getInt("user_id"));
                this.activity.trip.setTitle(jSONObject2.getString("title"));
                this.activity.trip.setCover_img(jSONObject2.getString("cover_img"));
                this.activity.trip.setStart_location(jSONObject2.getString("start_location"));
                this.activity.trip.setEnd_location(jSONObject2.getString("end_location"));
                this.activity.trip.setCity(jSONObject2.getString("city"));
                this.activity.trip.setState(jSONObject2.getString("state"));
                JSONArray jSONArray = jSONObject2.getJSONArray("stories");
                Objects.toString(jSONArray);
                jSONArray.length();
                // storyList is reassigned only on this branch, so for an empty array the previous
                // list stays on the activity.
                if (jSONArray.length() > 0) {
                    // A throw partway through the loop leaves this new list holding only the
                    // stories read before it, and the trip never receives it.
                    this.activity.storyList = new ArrayList<>();
                    for (int i = 0; i < jSONArray.length(); i++) {
                        StoryModel storyModel = new StoryModel();
                        JSONObject jSONObject3 = jSONArray.getJSONObject(i);
                        storyModel.setId(jSONObject3.getInt("id"));
                        storyModel.setUser_id(jSONObject3.getInt("user_id"));
                        storyModel.setTrip_id(jSONObject3.getInt("trip_id"));
                        storyModel.setFile(jSONObject3.getString("file"));
                        storyModel.setFile_type(jSONObject3.getString("file_type"));
                        storyModel.setTime(jSONObject3.getString("time"));
                        // Both checks are needed: has alone would let a JSON null through to
                        // getJSONObject, which throws for a null value.
                        if (jSONObject3.has("trip") && !jSONObject3.isNull("trip")) {
                            JSONObject jSONObject4 = jSONObject3.getJSONObject("trip");
                            TripModel tripModel = new TripModel();
                            // Only end_location, title and start_time are copied from the nested
                            // trip, and each is required once the nested object exists.
                            tripModel.setEnd_location(jSONObject4.getString("end_location"));
                            tripModel.setTitle(jSONObject4.getString("title"));
                            tripModel.setStart_time(jSONObject4.getString("start_time"));
                            storyModel.setTripModel(tripModel);
                            // For example, a story whose trip has "user": null gets a TripModel
                            // but no UserBean, and one with "trip": null gets neither.
                            if (jSONObject4.has("user") && !jSONObject4.isNull("user")) {
                                JSONObject jSONObject5 = jSONObject4.getJSONObject("user");
                                UserBean userBean = new UserBean();
                                userBean.setId(jSONObject5.getString("id"));
                                userBean.setName(jSONObject5.getString("name"));
                                userBean.setProfile_pic(jSONObject5.getString("profile_pic"));
                                storyModel.setUserBean(userBean);
                            }
                        }
                        this.activity.storyList.add(storyModel);
                    }
                    // The full list is attached to the trip before setupStories runs, so that call
                    // sees every story in array order.
                    this.activity.trip.setStoryModelList(this.activity.storyList);
                    SingleTripStoryActivity singleTripStoryActivity = this.activity;
                    SingleTripStoryActivity.setupStories(singleTripStoryActivity, singleTripStoryActivity.trip);
                    return;
                }
                // This point is reached only for an empty "stories" array.
                Toast.makeText(this.activity, "Not Found Trip Story", Toast.LENGTH_SHORT).show();
                this.activity.onBackPressed();
            }
        } catch (Exception unused) {
            // Exceptions thrown by setupStories are also caught here, since that call sits inside
            // the try.
            Toast.makeText(this.activity, "Could not load trip story", Toast.LENGTH_SHORT).show();
        }
    }
}
