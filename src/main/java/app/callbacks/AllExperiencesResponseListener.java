/*
 * Turns the all-experiences JSON reply into ExperienceFolderBean items on the activity's list and
 * refreshes its carousel, or shows the no-data image when the server returns an empty array. The
 * activity's progress bar, list, adapter and image view are shared state, reached directly through
 * the stored activity reference.
 */
package app.callbacks;

import android.view.View;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.AllExperiencesActivity;
import com.fenlazo.dralevio.Model.ExperienceFolderBean;
import com.fenlazo.dralevio.Model.UserBean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * this class is implemented for success response
 */
public final class AllExperiencesResponseListener implements Response.Listener<String> {

    public final AllExperiencesActivity activity;

    public AllExperiencesResponseListener(AllExperiencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        // The progress bar is hidden before parsing, so it also disappears when the reply is
        // malformed or "return" is false.
        activity.progressBar.setVisibility(View.GONE);
        try {
            JSONObject jsonObject = new JSONObject(response);
            // When "return" is false, nothing else in the UI changes.
            if (jsonObject.getBoolean("return")) {

                JSONArray experienceArray = jsonObject.getJSONArray("all_experiences");
                if (experienceArray.length() != 0) {
                    for (int i = 0; i < experienceArray.length(); i++) {
                        JSONObject experience = experienceArray.getJSONObject(i);
                        ExperienceFolderBean bean = new ExperienceFolderBean();
                        bean.setId(experience.getInt("id"));
                        bean.setUserId(experience.getInt("user_id"));
                        bean.setExpCategoryId(experience.getInt("experience_category_id"));
                        bean.setCoverImage(experience.getString("cover_image"));
                        bean.setTitle(experience.getString("title"));
                        bean.setLocation(experience.getString("location"));
                        bean.setTime(experience.getString("time"));

                        // getString yields the text "null" for a JSON null, so such an item keeps
                        // no UserBean, while a missing "user" key throws and lands in the catch.
                        if (!experience.getString("user").equals("null")) {
                            JSONObject userObj = experience.getJSONObject("user");
                            UserBean user = new UserBean();
                            user.setId(userObj.getString("id"));
                            user.setName(userObj.getString("name"));
                            user.setProfile_pic(userObj.getString("profile_pic"));
                            bean.setUserBean(user);
                        }
                        // Items are appended and the list is never cleared here, so a second reply
                        // adds to what is already shown.
                        activity.experiences.add(bean);
                    }
                    // The adapter is notified once after the whole array. An exception mid-loop
                    // skips this; the catch below notifies it for items already added.
                    activity.carouselAdapter.notifyDataSetChanged();
                } else {
                    // An empty array only reveals the image and leaves the list as it was.
                    activity.noDataImageView.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Beans added before the failing item stay in the list and become visible through this
            // refresh.
            activity.carouselAdapter.notifyDataSetChanged();
        }
    }
}
