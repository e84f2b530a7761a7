/*
 * Handles the reply to a notification request. It closes the progress dialog, asks the adapter to
 * update its read count for this notification, and then toasts the server's message if "return" is
 * true.
 */
package app.network;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.Adapter.NotificationAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONObject;

public final class NotificationResponseListener implements Response.Listener {
    public final NotificationAdapter adapter;
    public final String notificationId;
    /**
     * The row index and the notification id are stored together so the adapter can update the
     * matching entry.
     */
    public final int position;
    public final Context context;

    @Override
    public final void onResponse(Object obj) {
        String response = (String) obj;
        MyUtils.dismisProgressDialog();
        // This runs before the body is parsed, so the read-count update happens on every
        // successful HTTP reply, even when "return" is false or the body is not JSON.
        this.adapter.readNotificationCountNew(this.notificationId, this.position);
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getBoolean("return")) {
                // The toast uses the stored context, not the adapter's.
                Toast.makeText(this.context, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public NotificationResponseListener(NotificationAdapter notificationAdapter, String notificationId, int i, Context context) {
        this.adapter = notificationAdapter;
        this.notificationId = notificationId;
        this.position = i;
        this.context = context;
    }
}
