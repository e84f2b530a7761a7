/*
 * Handles the reply to a chat join request. When "return" is true and "data" is present and not
 * null, its "id" becomes the activity's channel id, and the socket is then joined and the chat
 * loaded for that channel. A parse error is only printed.
 */
package app.callbacks;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.ChatActivity;

import org.json.JSONObject;

public final class ChatJoinResponseListener implements Response.Listener {
    public final ChatActivity activity;

    @Override
    public final void onResponse(Object o) {
        // The cast assumes the request delivers a String body, as a StringRequest does.
        onResponse((String) o);
    }

    public ChatJoinResponseListener(ChatActivity activity) {
        this.activity = activity;
    }

    public final void onResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);

            if (jsonObject.getBoolean("return")) {
                if (jsonObject.has("data") && !jsonObject.isNull("data")) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    String channelId = data.getString("id");

                    // The id is stored on the activity before joinSocket and loadChat run, so both
                    // calls get the new channel.
                    activity.channelId = channelId;
                    activity.joinSocket(activity.channelId);
                    activity.loadChat(activity.channelId);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
