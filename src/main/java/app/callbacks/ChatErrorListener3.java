/*
 * Reports a failed chat request by passing the error, the tag ChatActivity and the activity to
 * MyUtils.showVolleyError; nothing else on the screen changes.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Activity.ChatActivity;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class ChatErrorListener3 implements Response.ErrorListener {
    public final ChatActivity activity;

    public ChatErrorListener3(ChatActivity activity) {
        this.activity = activity;
    }

    public final void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, "ChatActivity", activity);
    }
}
