/*
 * Volley success handler paired with NotificationErrorListener. It closes the progress dialog,
 * calls readNotificationCountNew on the adapter with the captured id and position, and then toasts
 * the server message when "return" is true.
 */
package app.network;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.Adapter.NotificationAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONObject;

public final class NotificationReadListener implements Response.Listener {

    public final NotificationAdapter notificationAdapter;

    public final String notificationId;

    public final int position;

    public final Context context;

    @Override
    public final void onResponse(Object response) {
        String json = (String) response;
        MyUtils.dismisProgressDialog();
        // This runs before parsing, so a malformed body or a false "return" still gets the adapter
        // update; a parse failure only prints its trace.
        this.notificationAdapter.readNotificationCountNew(this.notificationId, this.position);
        try {
            JSONObject responseObject = new JSONObject(json);
            if (responseObject.getBoolean("return")) {
                Toast.makeText(this.context, responseObject.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public NotificationReadListener(NotificationAdapter notificationAdapter, String notificationId, int position, Context context) {
        this.notificationAdapter = notificationAdapter;
        this.notificationId = notificationId;
        this.position = position;
        this.context = context;
    }
}
