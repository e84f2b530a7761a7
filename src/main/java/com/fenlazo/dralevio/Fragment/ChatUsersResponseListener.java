/*
 * Parses one page of chat rows from the JSON string the chat request returns and appends them to
 * ChatFragment's chatUsers. The body must hold friends.data, an array whose items carry message
 * fields plus from_user and to_user objects, each read into a UserDetailModel. It works on the
 * fragment through its public fields and stops the refresh spinner before parsing, whatever the
 * outcome.
 */
package com.fenlazo.dralevio.Fragment;

import com.android.volley.Response;
import com.fenlazo.dralevio.Model.ChatUserModel;
import com.fenlazo.dralevio.Model.UserDetailModel;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ChatUsersResponseListener implements Response.Listener {
    public ChatUsersResponseListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        // The raw Listener type delivers an Object; StringRequest hands over a String, so this
        // cast holds.
        String response2 = (String) response;
        this.fragment.swipeRefreshLayout.setRefreshing(false);
        try {
            JSONObject jsonObject = new JSONObject(response2);
            JSONObject jsonObjectFriends = jsonObject.getJSONObject("friends");
            JSONArray data = jsonObjectFriends.getJSONArray("data");
            // An empty page returns without touching the list, so its size stays equal to
            // lastRequestedSize and ChatFragment requests no further pages until a refresh.
            if (data.length() == 0) return;
            for (int i = 0; i < data.length(); i++) {
                JSONObject jsonObjectChat = data.getJSONObject(i);
                // The loop index is passed to the model constructor, and it restarts at 0 on every
                // page.
                ChatUserModel chatUserModel = new ChatUserModel(i);
                chatUserModel.setId(jsonObjectChat.getInt("id"));
                chatUserModel.setChatChannelId(jsonObjectChat.getInt("chat_channel_id"));
                chatUserModel.setFrom(jsonObjectChat.getInt("from"));
                chatUserModel.setTo(jsonObjectChat.getInt("to"));
                chatUserModel.setMessage(jsonObjectChat.getString("message"));
                chatUserModel.setTime(jsonObjectChat.getString("time"));


                // A missing key or a wrong type throws and ends the loop. Rows added before that
                // stay in the list, and the adapter is notified in the catch block.
                JSONObject jsonFromUserDetail = jsonObjectChat.getJSONObject("from_user");
                UserDetailModel fromUser = new UserDetailModel();
                fromUser.setUserId(jsonFromUserDetail.getInt("id"));
                fromUser.setName(jsonFromUserDetail.getString("name"));
                fromUser.setEmail(jsonFromUserDetail.getString("email"));
                fromUser.setProfile_pic_url(jsonFromUserDetail.getString("profile_pic"));
                chatUserModel.setFromUser(fromUser);

                JSONObject jsonToUserDetail = jsonObjectChat.getJSONObject("to_user");
                UserDetailModel toUser = new UserDetailModel();
                toUser.setUserId(jsonToUserDetail.getInt("id"));
                toUser.setName(jsonToUserDetail.getString("name"));
                toUser.setEmail(jsonToUserDetail.getString("email"));
                toUser.setProfile_pic_url(jsonToUserDetail.getString("profile_pic"));
                chatUserModel.setToUser(toUser);


                // Rows are only appended, never replaced, which is why refresh clears the list
                // before requesting page 1.
                fragment.chatUsers.add(chatUserModel);
            }
            fragment.adapter.notifyDataSetChanged();


        } catch (Exception e) {
            // A body that is not JSON or lacks friends.data fails before any row is added, leaving
            // the list unchanged.
            e.printStackTrace();
            fragment.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Held so the listener can reach the fragment's list, adapter and spinner once the response
     * arrives.
     */
    public final ChatFragment fragment;
}
