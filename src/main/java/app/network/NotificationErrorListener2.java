/*
 * A Volley error callback for notification requests. It closes the progress dialog and reports the
 * error, tagged "NotificationAdapter", against the given context.
 */
package app.network;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class NotificationErrorListener2 implements Response.ErrorListener {
    public final Context context;

    public NotificationErrorListener2(Context context) {
        this.context = context;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // Closed before reporting, so the dialog does not outlive a failed request.
        MyUtils.dismisProgressDialog();
        MyUtils.showVolleyError(volleyError, "NotificationAdapter", this.context);
    }
}
