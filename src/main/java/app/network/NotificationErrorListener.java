/*
 * Volley error handler used by AcceptFriendRequest. It closes the progress dialog, calls
 * readNotificationCountNew for the captured notification id and position, and then shows the error
 * in the captured context.
 */
package app.network;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Adapter.NotificationAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class NotificationErrorListener implements Response.ErrorListener {

    public final NotificationAdapter notificationAdapter;

    public final String notificationId;

    public final int position;

    public final Context context;

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.dismisProgressDialog();
        // NotificationReadListener makes the same call, so this adapter update runs whether the
        // request succeeds or fails.
        this.notificationAdapter.readNotificationCountNew(this.notificationId, this.position);
        MyUtils.showVolleyError(volleyError, "NotificationAdapter", this.context);
    }

    public NotificationErrorListener(NotificationAdapter notificationAdapter, String notificationId, int position, Context context) {
        this.notificationAdapter = notificationAdapter;
        this.notificationId = notificationId;
        this.position = position;
        this.context = context;
    }
}
