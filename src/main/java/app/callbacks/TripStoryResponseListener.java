/*
 * Turns the server's trip memories into story beans for the story viewer. After the progress
 * dialog is dismissed, a true "return" flag with a non-empty "memories" array builds one bean per
 * memory, with nested trip, user and category data, appends each to the activity's stories list
 * and starts playback. An empty array shows "No Story Found" and leaves the screen.
 */
package app.callbacks;

import android.widget.Toast;

import androidx.annotation.RequiresApi;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.TripStoryActivity2;
import com.fenlazo.dralevio.Bean.TripBean;
import com.fenlazo.dralevio.Bean.TripStoryDetailsBean;
import com.fenlazo.dralevio.Model.TripCategoryBean;
import com.fenlazo.dralevio.Model.UserBean;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TripStoryResponseListener implements Response.Listener {
    public final TripStoryActivity2 activity;

    @Override
    @RequiresApi(api = 26)
    public final void onResponse(Object response) {
        String json = (String) response;
        MyUtils.dismisProgressDialog();
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.getBoolean("return")) {
                JSONArray jsonArray = jsonObject.getJSONArray("memories");
                // A false flag reaches neither branch, so the screen stays open with nothing
                // started; only a true flag with an empty array reaches the toast below.
                if (jsonArray.length() > 0) {
                    int i = 0;
                    // Every field is read with getString, so each key must be present. JSON
                    // numbers come back in string form, for example 12 becomes "12".
                    while (i < jsonArray.length()) {
                        TripStoryDetailsBean tripStoryDetailsBean = new TripStoryDetailsBean();
                        JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                        tripStoryDetailsBean.setId(jsonObject2.getString("id"));
                        tripStoryDetailsBean.setUser_id(jsonObject2.getString("user_id"));
                        tripStoryDetailsBean.setTrip_id(jsonObject2.getString("trip_id"));
                        tripStoryDetailsBean.setFile(jsonObject2.getString("file"));
                        tripStoryDetailsBean.setFile_type(jsonObject2.getString("file_type"));
                        tripStoryDetailsBean.setTime(jsonObject2.getString("time"));
                        tripStoryDetailsBean.setStory_viewed_count(jsonObject2.getString("story_viewed_count"));
                        TripBean tripBean = new TripBean();
                        JSONObject jsonObject3 = jsonObject2.getJSONObject("trip");
                        tripBean.setId(jsonObject3.getString("id"));
                        tripBean.setUser_id(jsonObject3.getString("user_id"));
                        tripBean.setTitle(jsonObject3.getString("title"));
                        tripBean.setTrip_category(jsonObject3.getString("trip_category"));
                        tripBean.setCover_img(jsonObject3.getString("cover_img"));
                        tripBean.setStart_location(jsonObject3.getString("start_location"));
                        tripBean.setEnd_location(jsonObject3.getString("end_location"));
                        tripBean.setStart_lat(jsonObject3.getString("start_lat"));
                        tripBean.setStart_lng(jsonObject3.getString("start_lng"));
                        tripBean.setEnd_lat(jsonObject3.getString("end_lat"));
                        tripBean.setEnd_lng(jsonObject3.getString("end_lng"));
                        tripBean.setCity(jsonObject3.getString("city"));
                        tripBean.setCountry(jsonObject3.getString("country"));
                        tripBean.setStart_time(jsonObject3.getString("start_time"));
                        tripBean.setEnd_time(jsonObject3.getString("end_time"));
                        tripBean.setParent_id(jsonObject3.getString("parent_id"));
                        tripBean.setTime(jsonObject3.getString("time"));
                        tripStoryDetailsBean.setTrip(tripBean);
                        UserBean userBean = new UserBean();
                        // The user object is taken from inside the "trip" object, not from the
                        // memory level.
                        JSONObject jSONObject = jsonObject3.getJSONObject("user");
                        userBean.setId(jSONObject.getString("id"));
                        userBean.setName(jSONObject.getString("name"));
                        userBean.setEmail(jSONObject.getString("email"));
                        userBean.setProfile_pic(jSONObject.getString("profile_pic"));
                        tripStoryDetailsBean.setUserBean(userBean);
                        JSONObject jsonObject4 = jsonObject3.getJSONObject("category");
                        TripCategoryBean tripCategoryBean = new TripCategoryBean();
                        tripCategoryBean.setId(jsonObject4.getString("id"));
                        tripCategoryBean.setName(jsonObject4.getString("name"));
                        tripStoryDetailsBean.setTripCategoryBean(tripCategoryBean);
                        // A bean is added only after all its fields parse. If the third of five
                        // memories lacks a key, the first two stay in stories, the exception is
                        // printed and startStories is never called.
                        this.activity.stories.add(tripStoryDetailsBean);
                        i++;
                    }
                    // The return skips the empty-list toast and the back navigation below.
                    TripStoryActivity2.startStories(this.activity);
                    return;
                }
                Toast.makeText(this.activity, "No Story Found", Toast.LENGTH_SHORT).show();
                // Leaves the screen through the back-press path, since there is nothing to show.
                this.activity.onBackPressed();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public TripStoryResponseListener(TripStoryActivity2 activity) {
        this.activity = activity;
    }
}
