/*
 * Handles the server's reply to a sent chat message. It reads the "data" object into a
 * MessageBean, appends it to the activity's message list, clears the input box, refreshes the
 * adapter and scrolls to the new last row. It then emits the same JSON over the activity's socket
 * as "createMessage". A missing field throws before the list is touched, so the message is then
 * neither shown nor emitted; the exception is only printed.
 */
package app.callbacks;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.ChatActivity;
import com.fenlazo.dralevio.Bean.MessageBean;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONObject;

public final class ChatMessageSentListener implements Response.Listener<String> {
    public final ChatActivity activity;

    public ChatMessageSentListener(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override
    public final void onResponse(String response) {
        // Dismissed before parsing so the dialog closes even when the reply can't be read.
        MyUtils.dismisProgressDialog();
        try {
            JSONObject jsonObject = new JSONObject(response).getJSONObject("data");
            MessageBean messageBean = new MessageBean();

            // Keys added to the JSON here and below travel in the socket payload, not just in the
            // bean.
            jsonObject.put("type", "t");
            messageBean.setId(jsonObject.getString("id"));
            messageBean.setType("t");
            messageBean.setChat_channel_id(jsonObject.getString("chat_channel_id"));
            jsonObject.put("channel_id", jsonObject.getString("chat_channel_id"));
            messageBean.setFrom(jsonObject.getString("from"));
            messageBean.setTo(jsonObject.getString("to"));
            messageBean.setMessage(jsonObject.getString("message"));

            if (jsonObject.has("url")) {
                messageBean.setUrl(jsonObject.getString("url"));
            }else {
                messageBean.setUrl("t");
            }
            messageBean.setTime(jsonObject.getString("time"));
            messageBean.setYours(true);

            activity.messages.add(messageBean);
            activity.messageInput.setText("");
            activity.chatAdapter.notifyDataSetChanged();
            activity.recyclerView.scrollToPosition(activity.messages.size() -1);

            // emit socket on new message
            String messageObject = jsonObject.toString();
            activity.socket.emit("createMessage", messageObject);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
