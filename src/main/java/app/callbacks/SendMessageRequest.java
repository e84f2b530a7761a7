/*
 * POST request that sends one text chat message. The form body carries the activity's channelId,
 * the message text and the type "t", along with JSON Accept and stored-token Authorization
 * headers. ChatMessageSentListener receives the reply and ChatErrorListener any failure.
 */
package app.callbacks;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Activity.ChatActivity;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

import android.support.v4.media.StringBuilderHelper;
import androidx.viewpager2.adapter.StoredHeaderHelper;
import helpers.HeaderMapFactory;

public final class SendMessageRequest extends StringRequest
{
    public final ChatActivity activity;

    public final String message;

    @Override
    public final Map<String, String> getHeaders()
    {
        Map<String, String> headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder builder = StringBuilderHelper.startWith("Bearer ");
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, headers, "Authorization");
        return headers;
    }

    @Override
    public final Map<String, String> getParams()
    {
        final HashMap<String, String> params = new HashMap<>();
        final ChatActivity activity = this.activity;

        // channelId is read from the activity when Volley builds the body at send time, not when
        // the request is created. Whatever value the field holds then is the channel the message
        // goes to.
        params.put("channel_id", activity.channelId);
        params.put("message", message);
        // Type "t" is fixed here, so this request only ever sends that one message type.
        params.put("type", "t");
        return params;
    }

    public SendMessageRequest(ChatActivity chatActivity, ChatMessageSentListener responseListener, ChatErrorListener errorListener, String s)
    {
        super(Method.POST, "https://www.travel-app.example/api/user/send-message", responseListener, errorListener);

        activity = chatActivity;
        message = s;
    }
}
