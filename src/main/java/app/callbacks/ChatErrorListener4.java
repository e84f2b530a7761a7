package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Activity.ChatActivity;
import com.fenlazo.dralevio.Utils.MyUtils;

/**
 * Error path of the chat's "read all unseen" request: reports the error tagged with the screen.
 */
public final class ChatErrorListener4 implements Response.ErrorListener {
    public final ChatActivity activity;

    public ChatErrorListener4(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, "ChatActivity", activity);
    }
}
