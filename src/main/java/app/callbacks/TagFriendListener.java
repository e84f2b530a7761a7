/*
 * Reads the tag list from data. For each entry with a non-null tag_user object, it appends a
 * FriendBean with id, name and picture to EditTripActivity's static friendBeanAddedList, then
 * shows the list size in the static friendListTv. It holds no state of its own, and its only
 * output goes to those static fields.
 */
package app.callbacks;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.EditTripActivity;
import com.fenlazo.dralevio.Model.FriendBean;

import org.json.JSONArray;
import org.json.JSONObject;

import android.support.v4.media.DebugLogHelper;

// タグ付けされた友達を EditTripActivity のリストに追加する Response.Listener。
public final class TagFriendListener implements Response.Listener {

    @Override
    public final void onResponse(Object response) {
        String json = (String) response;
        DebugLogHelper.log("getTagFriend: ", json, "EditTripActivity");
        try {
            JSONArray jSONArray = new JSONObject(json).getJSONArray("data");
            if (jSONArray.length() > 0) {
                for (int i = 0; i < jSONArray.length(); i++) {
                    JSONObject jSONObject = jSONArray.getJSONObject(i);
                    // Entries without tag_user, or with a JSON null there, are skipped without
                    // throwing; a tag_user missing id, name or profile_pic throws and stops the
                    // loop.
                    if (jSONObject.has("tag_user")) {
                        if (!jSONObject.isNull("tag_user")) {
                            JSONObject jSONObject2 = jSONObject.getJSONObject("tag_user");
                            FriendBean friendBean = new FriendBean();
                            friendBean.setId(jSONObject2.getString("id"));
                            friendBean.setName(jSONObject2.getString("name"));
                            friendBean.setProfile_pic(jSONObject2.getString("profile_pic"));
                            EditTripActivity.friendBeanAddedList.add(friendBean);
                        }
                    }
                }
                // The count covers the whole static list, so friends added earlier count too: 2
                // already listed plus 3 here shows "5 Friends Added". If the list is still empty,
                // the text is left alone.
                if (EditTripActivity.friendBeanAddedList.size() > 0) {
                    EditTripActivity.friendListTv.setText(EditTripActivity.friendBeanAddedList.size() + " Friends Added");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
