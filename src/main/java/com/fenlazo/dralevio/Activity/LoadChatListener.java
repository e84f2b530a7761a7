/*
 * Parses the load-chat response and appends each message to the activity's messages list, then
 * refreshes the adapter. Only a body whose return is true and whose messages array is non-empty
 * changes anything. Entries of type "v" are skipped with no placeholder, so the list can gain
 * fewer items than the array holds. Each kept entry becomes a MessageBean with a sender and a
 * receiver UserBean.
 */
package com.fenlazo.dralevio.Activity;

import com.android.volley.Response;
import com.fenlazo.dralevio.Bean.MessageBean;
import com.fenlazo.dralevio.Model.UserBean;
import com.fenlazo.dralevio.Utils.MyApplication;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LoadChatListener implements Response.Listener {

    public final ChatActivity activity;

    public LoadChatListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        // The request is a Volley StringRequest, so the response arrives as a String.
        String response1 = (String) response;
        try {
            JSONObject jsonObject = new JSONObject(response1);
            // A false return leaves the list as it is. A missing return or messages key throws,
            // and the catch prints it and notifies the adapter.
            if (jsonObject.getBoolean("return")) {
                // Items are added in array order after whatever the list already holds; nothing
                // clears it first.
                JSONArray messages = jsonObject.getJSONArray("messages");
                if (messages.length() != 0) {
                    for (int i = 0; i < messages.length(); i++) {
                        JSONObject message = messages.getJSONObject(i);

                        MessageBean messageBean = new MessageBean();
                        // The comparison ignores case, so "V" is skipped as well.
                        if(!message.getString("type").equalsIgnoreCase("v")) {
                            messageBean.setId(message.getString("id"));
                            messageBean.setChat_channel_id(message.getString("chat_channel_id"));
                            // Marked as the user's own when from equals the signed-in user's id
                            // kept in preferences.
                            if (message.getString("from").equals(MyApplication.sharedPreferences.getKey("id"))) {
                                messageBean.setYours(true);
                            } else {
                                messageBean.setYours(false);
                            }
                            messageBean.setFrom(message.getString("from"));
                            messageBean.setTo(message.getString("to"));
                            // Every field read here is required. A missing key throws, and the
                            // catch ends the loop. Messages added before that point stay in the
                            // list, and the catch notifies the adapter of them.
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
                            // profile_pic, or the parse stops here.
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
                            activity.messages.add(messageBean);

                        }
                    }
                    // A single notify covers the whole batch, and the view is not scrolled.
                    activity.chatAdapter.notifyDataSetChanged();

                }
            }
        } catch (Exception e) {

            e.printStackTrace();
            activity.chatAdapter.notifyDataSetChanged();
        }
    }
}
