package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Activity.ChatActivity;
import com.fenlazo.dralevio.Utils.MyUtils;

/**
 * Error path of the first message of a new chat: closes the progress dialog and reports the
 * error.
 */
public final class ChatErrorListener5 implements Response.ErrorListener {
    public final ChatActivity activity;

    public ChatErrorListener5(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.dismisProgressDialog();
        MyUtils.showVolleyError(error, "ChatActivity", activity);
    }
}
