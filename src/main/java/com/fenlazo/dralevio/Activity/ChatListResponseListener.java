/*
 * Volley success callback for one chat list page. It first dismisses the progress dialog and stops
 * the refresh spinner. It then reads the "friends.data" array and turns each usable entry into a
 * ChatUserModel holding its message fields and both user objects. Those models are appended to the
 * activity's chatList and the adapter is notified. On a parse error the rows added before it stay
 * in the list and the adapter is still notified.
 */
package com.fenlazo.dralevio.Activity;

import android.util.Log;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.fenlazo.dralevio.Model.ChatUserModel;
import com.fenlazo.dralevio.Model.UserDetailModel;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ChatListResponseListener implements Response.Listener {

    private final ChatHistoryActivity activity;

    public ChatListResponseListener(ChatHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object obj) {
        String response =   (String) obj ;
        MyUtils.dismisProgressDialog();

        SwipeRefreshLayout swipeRefreshLayout = activity.swipeRefreshLayout;
        swipeRefreshLayout.setRefreshing(false);
        try {

            JSONObject mainObj = new JSONObject(response);
            JSONObject mainObj1 = mainObj.getJSONObject("friends");
            JSONArray jsonArray = mainObj1.getJSONArray("data");
            // An empty page adds nothing, so the list size stays the same and the scroll listener
            // will not ask for another page.
            if(jsonArray.length() == 0)
            {
                return;
            }
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // Entries whose to_user or from_user is missing or JSON null are skipped.
                if (!jsonObject.has("to_user")  || jsonObject.isNull("to_user") || !jsonObject.has("from_user") || jsonObject.isNull("from_user"))
                {
                    continue;
                }

                // Gets the entry's index in this page's array, counting skipped entries. If entry
                // 3 is skipped, the next model still gets 4.
                ChatUserModel chatUserModel = new ChatUserModel(i);
                chatUserModel.setId(jsonObject.getInt("id"));
                chatUserModel.setChatChannelId(jsonObject.getInt("chat_channel_id"));
                chatUserModel.setFrom(jsonObject.getInt("from"));
                chatUserModel.setTo(jsonObject.getInt("to"));
                chatUserModel.setMessage(jsonObject.getString("message"));

                chatUserModel.setTime(jsonObject.getString("time"));
                chatUserModel.setUnseen_msgs_count(jsonObject.getInt("unseen_msgs_count"));

                // The from_user object becomes the model's from user, even though the local
                // variable is named otherToModel.
                JSONObject fromObj = jsonObject.getJSONObject("from_user");

                UserDetailModel otherToModel = new UserDetailModel();
                otherToModel.setUserId(fromObj.getInt("id"));
                otherToModel.setName(fromObj.getString("name"));
                otherToModel.setEmail(fromObj.getString("email"));
                otherToModel.setProfile_pic_url(fromObj.getString("profile_pic"));
                chatUserModel.setFromUser(otherToModel);
                // The to_user object becomes the model's to user, stored through the variable
                // named otherFromModel.
                JSONObject toObj = jsonObject.getJSONObject("to_user");

                UserDetailModel otherFromModel = new UserDetailModel();
                otherFromModel.setUserId(toObj.getInt("id"));
                otherFromModel.setName(toObj.getString("name"));
                otherFromModel.setEmail(toObj.getString("email"));
                otherFromModel.setProfile_pic_url(toObj.getString("profile_pic"));
                chatUserModel.setToUser(otherFromModel);

                activity.chatList.add(chatUserModel);
            }
            // One notify per page, after all rows are appended.
            activity.adapter.notifyDataSetChanged();

        } catch (Exception e) {
            // Any missing key or wrong type in an entry ends the page here, so later entries in
            // the same page are not added.
            Log.e("ChatListResponseListener", "Failed to parse chat list page", e);
            activity.adapter.notifyDataSetChanged();

        }
    }
}
