/*
 * Sends one text message as a form POST to the fixed one-to-one message endpoint, with JSON Accept
 * and bearer Authorization headers. The recipient comes from the activity and the text from the
 * value passed in at construction.
 */
package app.callbacks;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Activity.ChatActivity;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

import androidx.viewpager2.adapter.StoredHeaderHelper;
import android.support.v4.media.StringBuilderHelper;
import helpers.HeaderMapFactory;

// テキストメッセージを送信する POST リクエスト。
public final class ChatMessageSendRequest extends StringRequest {

    public final ChatActivity activity;
    public final String message;

    /**
     * The activity is kept instead of a copied id, so the recipient is whatever userId holds when
     * Volley builds the body.
     */
    public ChatMessageSendRequest(ChatActivity activity, ChatMessageResponseListener listener, ChatErrorListener5 errorListener, String message) {
        super(Request.Method.POST, "https://www.travel.example/api/user/one-to-one/message-send", listener, errorListener);
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", StringBuilderHelper.startWith("Bearer "), headers, "Authorization");
        return headers;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> hashMap = new HashMap<>();
        // Volley calls getParams when it encodes the body, so a userId changed after construction
        // but before sending is the one used.
        hashMap.put("friend_id", this.activity.userId);
        hashMap.put("msgs", this.message);
        hashMap.put("type", "t");
        return hashMap;
    }
}
