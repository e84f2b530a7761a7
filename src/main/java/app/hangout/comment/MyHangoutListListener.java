/*
 * Parses the user's hangout list reply into a fragment. For a "Success" message it reads the
 * nested "data"."data" array, builds a HangoutBean with its tags and tagged friends for each
 * entry, and appends them to the fragment's hangouts list. It then reverses that whole list and
 * refreshes the adapter; an empty array shows the no-data text instead. Unlike
 * HangoutListListener2, one unreadable entry ends the loop.
 */
package app.hangout.comment;

import android.view.View;

import com.android.volley.Response;
import com.fenlazo.dralevio.Bean.HangoutBean;
import com.fenlazo.dralevio.Bean.HangoutTags;
import com.fenlazo.dralevio.Bean.UserBean;
import com.fenlazo.dralevio.Hangout.MyHangoutAlertFragment;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MyHangoutListListener implements Response.Listener<String> {
    public final MyHangoutAlertFragment fragment;

    @Override
    public final void onResponse(String response) {
        try {
            JSONObject jSONObject = new JSONObject(response);
            // Any other message leaves both the list and the no-data text as they were.
            if (jSONObject.getString("message").equals("Success")) {
                JSONArray data = jSONObject.getJSONObject("data").getJSONArray("data");
                if (data.length() > 0) {
                    // The no-data text is hidden before parsing, so it stays hidden even if every
                    // entry then fails.
                    this.fragment.noDataText.setVisibility(View.GONE);
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject item = data.getJSONObject(i);
                        HangoutBean bean = new HangoutBean();
                        bean.setId(item.getString("id"));
                        bean.setUser_id(item.getString("user_id"));
                        bean.setTitle(item.getString("title"));
                        bean.setLocation_address(item.getString("location_address"));
                        bean.setLatitude(item.getString("latitude"));
                        bean.setLongitude(item.getString("longitude"));
                        bean.setPlace_id(item.getString("place_id"));
                        bean.setDatetime(item.getString("datetime"));
                        // A missing "tags" key, or a tag without a "friend" object, throws; this
                        // jumps to the catch and stops processing the remaining entries.
                        JSONArray tagsArray = item.getJSONArray("tags");
                        if (tagsArray.length() > 0) {
                            ArrayList<HangoutTags> tagsList = new ArrayList<>();
                            for (int j = 0; j < tagsArray.length(); j++) {
                                JSONObject tagObject = tagsArray.getJSONObject(j);
                                HangoutTags tags = new HangoutTags();
                                tags.setId(tagObject.getString("id"));
                                tags.setFriend_id(tagObject.getString("friend_id"));
                                JSONObject friendObject = tagObject.getJSONObject("friend");
                                UserBean friend = new UserBean();
                                friend.setId(friendObject.getString("id"));
                                friend.setName(friendObject.getString("name"));
                                friend.setProfile_pic(friendObject.getString("profile_pic"));
                                tags.setUserBean(friend);
                                tags.setHangout_id(tagObject.getString("hangout_id"));
                                tagsList.add(tags);
                            }
                            bean.setTagsList(tagsList);
                        }
                        // Entries are appended to the existing contents; nothing here clears the
                        // list first.
                        this.fragment.hangouts.add(bean);
                    }
                    // Show the newest hangouts first
                    if (this.fragment.hangouts.size() > 0) {
                        ArrayList hangouts = this.fragment.hangouts;
                        if (hangouts != null) {
                            // The reverse covers the whole list, including entries present before
                            // this reply; for example, old [A] plus new [B, C] becomes [C, B, A].
                            Collections.reverse(hangouts);
                        }
                    }
                    // The refresh comes after the reverse, so the adapter sees the final order.
                    this.fragment.adapter.notifyDataSetChanged();
                } else {
                    this.fragment.noDataText.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            // Malformed responses are ignored; hangouts added before the error are notified.
            this.fragment.adapter.notifyDataSetChanged();
        }
    }

    public MyHangoutListListener(MyHangoutAlertFragment myHangoutAlertFragment) {
        this.fragment = myHangoutAlertFragment;
    }
}
