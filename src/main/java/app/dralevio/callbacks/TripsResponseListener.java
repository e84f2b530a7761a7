/*
 * Turns the all_experiences response into MyExperienceFeedModel items for MyExperienceFragment.
 * Each item has a nested UserDetailModel for its author and is appended to the fragment's
 * experiences list. This is the success listener for ApiGetRequest. On return true the adapter is
 * notified after the loop whether or not anything was added.
 */
package app.dralevio.callbacks;

import com.android.volley.Response;
import com.fenlazo.dralevio.Fragment.MyExperienceFragment;
import com.fenlazo.dralevio.Model.MyExperienceFeedModel;
import com.fenlazo.dralevio.Model.UserDetailModel;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TripsResponseListener implements Response.Listener {
    public final MyExperienceFragment fragment;

    public TripsResponseListener(MyExperienceFragment tripsFragment) {
        this.fragment = tripsFragment;
    }

    @Override
    public final void onResponse(Object o) {
        String response = (String) o;
        try {
            JSONObject jsonObject = new JSONObject(response);
            String experiencesKey = "all_experiences";
            // When return is false, neither the list nor the adapter is touched.
            if (jsonObject.getBoolean("return")) {
                JSONArray array = jsonObject.getJSONArray(experiencesKey);
                if (array.length() != 0) {
                    for (int i = 0; i < array.length(); i++) {
                        // A missing or mistyped key aborts the loop. Trips added before that point
                        // stay in experiences, and the catch notifies the adapter of them.
                        JSONObject object = array.getJSONObject(i);
                        MyExperienceFeedModel myExperienceFeedModel = new MyExperienceFeedModel();
                        // getInt also accepts numeric strings, so "42" and 42 both give 42.
                        // Non-numeric text throws.
                        myExperienceFeedModel.setId(object.getInt("id"));
                        myExperienceFeedModel.setUserId(object.getInt("user_id"));
                        myExperienceFeedModel.setExpFolderId(object.getInt("experience_folder_id"));
                        myExperienceFeedModel.setPostText(object.getString("post"));
                        myExperienceFeedModel.setTime(object.getString("time"));
                        myExperienceFeedModel.setFlighHighCount(object.getInt("fligh_high_count"));
                        myExperienceFeedModel.setCommentCount(object.getInt("comments_count"));
                        myExperienceFeedModel.setIsLikedCount(object.getInt("is_liked_count"));
                        // The nested user object is required. Its id becomes the author's userId,
                        // separate from the trip's own user_id.
                        JSONObject userObject = object.getJSONObject("user");
                        UserDetailModel userDetailModel = new UserDetailModel();
                        userDetailModel.setName(userObject.getString("name"));
                        userDetailModel.setUserId(userObject.getInt("id"));
                        userDetailModel.setProfile_pic_url(userObject.getString("profile_pic"));
                        myExperienceFeedModel.setUser(userDetailModel);
                        // Appended, so trips from earlier responses stay in the list.
                        this.fragment.experiences.add(myExperienceFeedModel);
                    }
                }
                // Runs for an empty array too, so the adapter refreshes even when no trips arrive.
                this.fragment.experienceAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            // Malformed responses are ignored.
            this.fragment.experienceAdapter.notifyDataSetChanged();
        }
    }
}
