/*
 * Parses the older-messages response and inserts its entries at the front of the activity's list,
 * ahead of what is already shown. The spinner stops before parsing starts, so it also stops for a
 * malformed body. Only a true return is acted on. Entries of type "v" are skipped and take no
 * slot. Each kept entry becomes a MessageBean with its two UserBeans and is marked as the user's
 * own when from matches the stored id.
 */
package com.fenlazo.dralevio.Activity;

import com.android.volley.Response;
import com.fenlazo.dralevio.Bean.MessageBean;
import com.fenlazo.dralevio.Model.UserBean;
import com.fenlazo.dralevio.Utils.MyApplication;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PreviousMessagesListener implements Response.Listener {

    public final ChatActivity activity;

    public PreviousMessagesListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        // The request is a Volley StringRequest, so the response arrives as a String.
        String response1 = (String) response;
        activity.swipeRefresh.setRefreshing(false);
        try {

            JSONObject jsonObject = new JSONObject(response1);
            if (jsonObject.getBoolean("return")) {
                // Here the messages arrive under data, not under messages as in the load-chat
                // response.
                JSONArray messages = jsonObject.getJSONArray("data");
                // older messages are inserted at the top, keeping their order
                int cnt = 0;
                for (int i = 0; i < messages.length(); i++) {
                    JSONObject message = messages.getJSONObject(i);
                    MessageBean messageBean = new MessageBean();
                    // The comparison ignores case, so both "v" and "V" are skipped.
                    if(!message.getString("type").equalsIgnoreCase("v")) {
                        messageBean.setId(message.getString("id"));
                        messageBean.setChat_channel_id(message.getString("chat_channel_id"));
                        if (message.getString("from").equals(MyApplication.sharedPreferences.getKey("id"))) {
                            messageBean.setYours(true);
                        } else {
                            messageBean.setYours(false);
                        }
                        messageBean.setFrom(message.getString("from"));
                        messageBean.setTo(message.getString("to"));
                        // Any missing key throws and stops the loop. Messages inserted so far
                        // remain, and the catch notifies the adapter of them.
                        messageBean.setMessage(message.getString("message"));
                        messageBean.setType(message.getString("type"));
                        messageBean.setUrl(message.getString("url"));
                        messageBean.setStatus(message.getString("status"));
                        messageBean.setNotification_seen(message.getString("notification_seen"));
                        messageBean.setTime(message.getString("time"));
                        messageBean.setCreated_at(message.getString("created_at"));
                        messageBean.setUpdated_at(message.getString("updated_at"));


                        UserBean userBean = new UserBean();
                        // from_user and to_user must both be objects, each with id, name and
                        // profile_pic.
                        JSONObject user = message.getJSONObject("from_user");
                        userBean.setId(user.getString("id"));
                        userBean.setName(user.getString("name"));
                        userBean.setProfile_pic(user.getString("profile_pic"));
                        messageBean.setFromUserBean(userBean);

                        UserBean userBean1 = new UserBean();
                        JSONObject user1 = message.getJSONObject("to_user");
                        userBean1.setId(user1.getString("id"));
                        userBean1.setName(user1.getString("name"));
                        userBean1.setProfile_pic(user1.getString("profile_pic"));
                        messageBean.setToUserbean(userBean1);
                        // cnt counts only kept entries. With a list of [m10, m11] and a response
                        // of [m7, v, m9], m7 goes to index 0 and m9 to index 1, giving [m7, m9,
                        // m10, m11].
                        activity.messages.add(cnt++, messageBean);
                    }
                }
                // A single notify covers the whole batch.
                activity.chatAdapter.notifyDataSetChanged();
                activity.swipeRefresh.setRefreshing(false);
            }
        } catch (Exception e) {

            e.printStackTrace();
            activity.chatAdapter.notifyDataSetChanged();
        }
    }
}
