/*
 * Loads the friend-experience carousel from a reply. The refresh indicator stops first, whatever
 * the outcome. When "return" is true, each entry in "all_experiences" becomes an
 * ExperienceFolderBean and is appended to carouselItems; a UserBean is attached only when a
 * non-null "user" object is present. The adapter is then notified and the no-data text is hidden.
 * An empty array keeps the items already in the list and shows the no-data text only if the list
 * is still empty.
 */
package app.callbacks;

import android.view.View;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.MyFriendExpActivity;
import com.fenlazo.dralevio.Model.ExperienceFolderBean;
import com.fenlazo.dralevio.Model.UserBean;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MyFriendExpSuccessListener implements Response.Listener<String> {

    public final MyFriendExpActivity activity;

    public MyFriendExpSuccessListener(MyFriendExpActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(String s) {

        // This runs before parsing, so the indicator also stops when parsing fails.
        activity.swipeRefresh.setRefreshing(false);
        try {
            JSONObject jsonObject = new JSONObject(s);
            boolean status = jsonObject.getBoolean("return");
            // A false "return" leaves the list, the adapter and the no-data text as they were.
            if (status) {
                final JSONArray data = jsonObject.getJSONArray("all_experiences");

                if (data.length() != 0) {
                    for (int i = 0; i < data.length(); i++) {
                        // A missing field throws and ends the loop. Items added before it stay in
                        // the list, and the catch notifies the adapter of them.
                        final JSONObject object = data.getJSONObject(i);
                        final ExperienceFolderBean bean = new ExperienceFolderBean();
                        // These three values are read as ints; a value that can't be converted
                        // throws, and the loop ends there.
                        bean.setId(object.getInt("id"));
                        bean.setUserId(object.getInt("user_id"));
                        bean.setExpCategoryId(object.getInt("experience_category_id"));
                        bean.setCoverImage(object.getString("cover_image"));
                        bean.setTitle(object.getString("title"));
                        bean.setLocation(object.getString("location"));
                        bean.setTime(object.getString("time"));

                        // has rules out a missing key and isNull rules out a JSON null; in either
                        // case the bean gets no UserBean.
                        if (object.has("user") && !object.isNull("user")) {
                            UserBean userBean = new UserBean();
                            JSONObject userInfo = object.getJSONObject("user");
                            userBean.setId(userInfo.getString("id"));
                            userBean.setName(userInfo.getString("name"));
                            userBean.setProfile_pic(userInfo.getString("profile_pic"));
                            bean.setUserBean(userBean);
                        }
                        activity.carouselItems.add(bean);
                    }
                    activity.noDataTv.setVisibility(View.GONE);
                    activity.carouselAdapter.notifyDataSetChanged();

                } else {
                    activity.carouselAdapter.notifyDataSetChanged();
                    // For example, if a refresh returns no entries after an earlier load filled
                    // the list, the old items remain and the text stays hidden.
                    if (activity.carouselItems.size() != 0)
                        activity.noDataTv.setVisibility(View.GONE);
                    else
                        activity.noDataTv.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            activity.carouselAdapter.notifyDataSetChanged();
        }
    }
}
