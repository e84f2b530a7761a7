/*
 * Turns the server's reply for a muse-comment push into a system notification that opens
 * MuseFeedCommentActivity for that muse. loadMuseComments in MyFirebaseMessagingService queues the
 * request with this listener, and Volley calls onResponse with the body as a String. The
 * notification text is the title and body the service stored when the push arrived. A reply whose
 * return flag is false, or that has no data object, shows a toast instead.
 */
package com.fenlazo.dralevio.Firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.MuseFeedCommentActivity;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class MuseCommentResponseListener implements Response.Listener {
    /**
     * Supplies the Context for intents, toasts and system services, and also notificationTitle and
     * notificationBody. These are read when the reply arrives, so a push that comes in after this
     * request was queued changes what is shown.
     */
    public final MyFirebaseMessagingService service;

    public MuseCommentResponseListener(MyFirebaseMessagingService myFirebaseMessagingService) {
        this.service = myFirebaseMessagingService;
    }

    @Override
    public final void onResponse(Object response) {
        // StringRequest delivers the body as a String, so this cast holds for replies to
        // MuseCommentRequest.
        String json = (String) response;
        // The dialog is closed before parsing, so it goes away on every path, including a reply
        // that fails to parse.
        MyUtils.dismisProgressDialog();

        try {
            PendingIntent pendingIntent;
            JSONObject jSONObject = new JSONObject(json);
            // getBoolean throws when return is missing or is not a boolean; that lands in the
            // catch below, which only logs and shows no toast.
            if (jSONObject.getBoolean("return")) {
                if (!jSONObject.has("data") || jSONObject.isNull("data")) {
                    Context applicationContext2 = this.service.getApplicationContext();
                    Toast.makeText(applicationContext2, "No Data Found", Toast.LENGTH_SHORT).show();
                    return;
                }
                JSONObject jSONObject2 = jSONObject.getJSONObject("data");

                Intent resultIntent = new Intent(this.service.getApplicationContext(), MuseFeedCommentActivity.class);

                // title is required, so a missing key throws and no notification is posted. id
                // uses optString, so a missing id becomes an empty trip_id extra.
                resultIntent.putExtra("title", "" + jSONObject2.getString("title"));
                resultIntent.putExtra("trip_id", "" + jSONObject2.optString("id"));

                resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);


                PendingIntent pi;
                // A time-based request code gives each notification its own PendingIntent, so
                // every entry keeps the extras it was built with.
                int requestCode = (int) System.currentTimeMillis();
                // From Android 12 a PendingIntent must state its mutability, so IMMUTABLE is used
                // there; older versions use ONE_SHOT, which lets the tap intent fire once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                    pi = PendingIntent.getActivity(this.service.getApplicationContext(), requestCode, resultIntent, PendingIntent.FLAG_IMMUTABLE);
                else
                    pi = PendingIntent.getActivity(this.service.getApplicationContext(), requestCode, resultIntent, PendingIntent.FLAG_ONE_SHOT);

                pendingIntent = pi;



                final NotificationManager mNotificationManager = (NotificationManager) this.service.getSystemService(Context.NOTIFICATION_SERVICE);
                // Each getID call advances the shared counter, so the channel id and the
                // notification id differ. With the counter at 4, the channel is "5" and notify
                // uses 6.
                String id = MyFirebaseMessagingService.getID() + "";
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    // Configure the notification channel.
                    NotificationChannel notificationChannel = new NotificationChannel(id, "Notification", NotificationManager.IMPORTANCE_MAX);
                    notificationChannel.setDescription("Friend Request");
                    notificationChannel.enableLights(true);
                    // Timings in milliseconds: no delay, vibrate 1000, pause 500, vibrate 1000.
                    notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
                    notificationChannel.enableVibration(true);
                    mNotificationManager.createNotificationChannel(notificationChannel);
                }


                Context applicationContext4 = service.getApplicationContext();
                NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(applicationContext4, id);
                mBuilder.setSmallIcon(R.mipmap.ic_launcher_round).setContentTitle(service.notificationTitle).setAutoCancel(true)
                        .setContentText(service.notificationBody ).setStyle(new NotificationCompat.BigTextStyle().bigText(service.notificationBody))
                        .setContentIntent(pendingIntent).setLargeIcon(BitmapFactory.decodeResource(applicationContext4.getResources(), R.mipmap.ic_launcher))
                        .setWhen(System.currentTimeMillis()).setPriority(NotificationCompat.PRIORITY_MAX);

                mNotificationManager.notify(MyFirebaseMessagingService.getID(), mBuilder.build());

            } else {
                Context applicationContext2 = this.service.getApplicationContext();
                Toast.makeText(applicationContext2, "No Data Found", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
    }
}
