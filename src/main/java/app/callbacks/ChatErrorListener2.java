/*
 * On a failed chat request, closes the progress dialog first and then hands the error, the tag
 * "ChatActivity" and the activity to MyUtils.showVolleyError.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Activity.ChatActivity;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class ChatErrorListener2 implements Response.ErrorListener {
    public final ChatActivity activity;

    public ChatErrorListener2(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.dismisProgressDialog();
        MyUtils.showVolleyError(volleyError, "ChatActivity", this.activity);
    }
}
