/*
 * Parses the user's experiences reply, appends one folder entry per item to the activity's static
 * list and refreshes the static adapter. Each entry copies the id, owner, category, cover image,
 * title, location and time, plus an optional user1 summary. The pull-to-refresh indicator is
 * stopped first. The no-data image is shown only when the reply holds no items and the list is
 * already empty.
 */
package app.callbacks;

import android.view.View;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.MyExperiencesActivity;
import com.fenlazo.dralevio.Model.ExperienceFolderBean;
import com.fenlazo.dralevio.Model.UserBean;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MyExperiencesResponseListener implements Response.Listener<String> {

    public final MyExperiencesActivity activity;

    public MyExperiencesResponseListener(MyExperiencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response) {
        // Stopped before parsing so the spinner ends even when parsing throws.
        activity.swipeRefreshLayout.setRefreshing(false);
        try {
            JSONObject jsonObject = new JSONObject(response);
            boolean returnFlag = jsonObject.getBoolean("return");
            if (returnFlag) {
                JSONArray jsonArray = jsonObject.getJSONArray("all_experiences");
                // An empty reply adds nothing, and the image then depends on entries already in
                // the shared list: 3 kept entries hide it, while 0 show it.
                if (jsonArray.length() == 0) {

                    MyExperiencesActivity.expFolderAdapter.notifyDataSetChanged();
                    if(MyExperiencesActivity.expFolderList.size() != 0) {
                        activity.noDataImage.setVisibility(View.GONE);
                    } else {
                        activity.noDataImage.setVisibility(View.VISIBLE);
                    }

                } else {
                    // Entries are appended to the shared list rather than replacing it, so a fresh
                    // load needs the list cleared before the request.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject experience = jsonArray.getJSONObject(i);
                        ExperienceFolderBean folderBean = new ExperienceFolderBean();
                        // getInt and getString throw if a key is absent, which ends the loop while
                        // earlier entries stay in the list.
                        folderBean.setId(experience.getInt("id"));
                        folderBean.setUserId(experience.getInt("user_id"));
                        folderBean.setExpCategoryId(experience.getInt("experience_category_id"));
                        folderBean.setCoverImage(experience.getString("cover_image"));
                        folderBean.setTitle(experience.getString("title"));
                        folderBean.setLocation(experience.getString("location"));
                        folderBean.setTime(experience.getString("time"));

                        // A missing or JSON-null user1 leaves the entry without a user summary
                        // instead of throwing.
                        if (experience.has("user1") && !experience.isNull("user1")) {

                            UserBean tempBean = new UserBean();
                            JSONObject user1 = experience.getJSONObject("user1");
                            tempBean.setId(user1.getString("id"));
                            tempBean.setName(user1.getString("name"));
                            tempBean.setProfile_pic(user1.getString("profile_pic"));
                            folderBean.setUserBean(tempBean);
                        }

                        MyExperiencesActivity.expFolderList.add(folderBean);
                    }
                    activity.noDataImage.setVisibility(View.GONE);
                    MyExperiencesActivity.expFolderAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception ex) {
            // Errors are logged and the adapter is notified of entries already added. A false
            // "return" flag changes nothing, including the placeholder.
            ex.printStackTrace();
            MyExperiencesActivity.expFolderAdapter.notifyDataSetChanged();
        }
    }
}
