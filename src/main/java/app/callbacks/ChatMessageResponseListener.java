package app.callbacks;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.ChatActivity;

import org.json.JSONObject;

/**
 * Reply to the first message of a chat that had no channel yet: the channel the server opened
 * for it becomes the screen's channel and is joined, then the message is shown and emitted like
 * any sent message.
 */
public final class ChatMessageResponseListener implements Response.Listener<String> {
    public final ChatActivity activity;

    public ChatMessageResponseListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response) {
        try {
            JSONObject data = new JSONObject(response).getJSONObject("data");
            activity.channelId = data.getString("chat_channel_id");
            activity.joinSocket(activity.channelId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        new ChatMessageSentListener(activity).onResponse(response);
    }
}
