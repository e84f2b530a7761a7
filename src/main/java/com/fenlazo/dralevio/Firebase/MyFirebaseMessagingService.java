/*
 * Receives push messages, records their title, body, type and routing data in instance fields, and
 * turns them into system notifications whose tap opens the matching screen. handleIntent rebuilds
 * each incoming intent as a RemoteMessage and calls onMessageReceived, which fills the fields,
 * checks whether the app is in the foreground and calls showNotification. showNotification reads a
 * JSON notify payload to choose the target activity. For muse pushes it instead starts a network
 * request whose response listener posts the notification later from the same fields. Every
 * notification draws fresh channel and notification ids from the static counter.
 */
package com.fenlazo.dralevio.Firebase;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RetryPolicy;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.fenlazo.dralevio.Activity.ChatActivity;
import com.fenlazo.dralevio.Activity.CommentsActivityHangout;
import com.fenlazo.dralevio.Activity.CommentsActivityMemory;
import com.fenlazo.dralevio.Activity.CommentsActivityMessage;
import com.fenlazo.dralevio.Activity.LoginActivity;
import com.fenlazo.dralevio.Activity.MySingleHangoutActivity;
import com.fenlazo.dralevio.Activity.MySinglePingActivity;
import com.fenlazo.dralevio.Activity.MySingleTripActivity;
import com.fenlazo.dralevio.Activity.NotificationsActivity;
import com.fenlazo.dralevio.Activity.TripFeedCommentActivity;
import com.fenlazo.dralevio.Activity.ViewMemoryActivity;
import com.fenlazo.dralevio.Model.MuseModel;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Static, so ids keep rising across messages for as long as the process lives; the atomic
     * increment keeps them distinct even when called from different threads.
     */
    public final static AtomicInteger notificationIdCounter = new AtomicInteger(0);
    public static int getID() {
        // Returns the value after incrementing, so the first call gives 1; after 2,147,483,647
        // calls it wraps to negative values.
        return notificationIdCounter.incrementAndGet();
    }
    /**
     * Reset and filled by MuseShowResponseListener, which sends it to MuseViewActivity as JSON.
     */
    public List<MuseModel> listPrivate=new ArrayList<>();
    /**
     * Static, and only read in this class. While it is true and the app is in the foreground, no
     * notification is shown.
     */
    public static boolean isChatActivityOpen = false;
    /**
     * This field and the ones below are overwritten by each message and read later by
     * showNotification and by the muse response listeners. A new message that arrives before a
     * muse reply therefore changes what that reply shows.
     */
    public String notificationTitle="";
    public String notificationBody="";
    public String notificationTag="";
    /**
     * channelId, userId and profilePic are set only for chat messages, keep their values until the
     * next one, and go into the ChatActivity intent.
     */
    public String channelId="";
    public String profilePic="";
    public String userId="";
    /**
     * JSON text whose type and related_id pick the notification target; an empty value means the
     * type argument decides instead.
     */
    public String notifyPayload="";

    @Override
    public void handleIntent(Intent intent) {
        try {
            if (intent.getExtras() != null) {
                RemoteMessage.Builder builder = new RemoteMessage.Builder("FirebaseMessageReceiver");
                for (String key : intent.getExtras().keySet()) {
                    // toString turns each value into text, so non-string extras arrive in their
                    // string form.
                    builder.addData(key, intent.getExtras().get(key).toString());
                }
                onMessageReceived(builder.build());
            } else {
                super.handleIntent(intent);
            }
        } catch (Exception e) {
            // Because onMessageReceived runs inside this try, a failure part-way through it also
            // hands the same intent to the base class.
            super.handleIntent(intent);
        }
    }

    /**
     * Fills the message fields from either the notification part or the data map, then decides
     * whether to show a notification and whether to send the Chat_open broadcast.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        if (remoteMessage.getData().size() > 0) {
            remoteMessage.getData().toString();
        }

        // A notification part takes precedence: title, body and tag come from it, and the data map
        // supplies only the routing fields.
        if (remoteMessage.getNotification() != null) {

            notificationTitle = remoteMessage.getNotification().getTitle();
            notificationBody = remoteMessage.getNotification().getBody();
            // Appending "" turns a missing link into the text "null". Only tag c keeps this value,
            // since the other paths overwrite it with the notify entry.
            notifyPayload = remoteMessage.getNotification().getLink()+"";
            notificationTag = remoteMessage.getNotification().getTag();

            try {
                remoteMessage.getData().toString();

            } catch (Exception e) {
                e.printStackTrace();
            }


            // Tag c marks a chat message. Any other tag, or none, takes the notify entry from the
            // data map, which may be null.
            if(notificationTag!=null) {
                if (notificationTag.equals("c")) {
                    // Chat fields come from the data map even when the message has a notification
                    // part.
                    channelId = remoteMessage.getData().get("channel_id");
                    userId = remoteMessage.getData().get("user_id");
                    profilePic = remoteMessage.getData().get("profile_pic");

                } else {
                    notifyPayload = remoteMessage.getData().get("notify");
                }
            }else {
                notifyPayload = remoteMessage.getData().get("notify");
            }

        } else if (remoteMessage.getData() != null) {

            remoteMessage.getData().toString();
            // Data-only messages carry title, body and type as data keys, and type plays the role
            // of the notification tag.
            notificationTitle = remoteMessage.getData().get("title");
            notificationBody = remoteMessage.getData().get("body");
            notificationTag = remoteMessage.getData().get("type");

            if ("c".equals(notificationTag)) {
                channelId = remoteMessage.getData().get("channel_id");
                userId = remoteMessage.getData().get("user_id");
                profilePic = remoteMessage.getData().get("profile_pic");
                // Chat clears the payload so that showNotification takes its type branch.
                notifyPayload ="";
            } else {
                notifyPayload = remoteMessage.getData().get("notify");
            }
        }
        // A push without a "notify" entry takes the type branch, as chat does.
        if (notifyPayload == null) notifyPayload = "";

        // Checks whether this app's process is running in the foreground.
        Context applicationContext = getApplicationContext();
        // Scans the running processes for one whose name equals the package and whose importance
        // is foreground. A process that is only visible or in the background counts as not
        // running, and so does a null list.
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) applicationContext.getSystemService(Context.ACTIVITY_SERVICE))
                .getRunningAppProcesses();
        boolean isAppRunning = false;
        if (runningAppProcesses != null) {
            // The comparison is on the exact process name, so a process named with a suffix such
            // as package:remote does not match.
            String packageName = applicationContext.getPackageName();
            for (ActivityManager.RunningAppProcessInfo processInfo : runningAppProcesses) {
                // Both conditions must hold for the same process entry, and the loop stops at the
                // first match.
                if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        && processInfo.processName.equals(packageName)) {
                    isAppRunning = true;
                    break;
                }
            }
        }


        // In the foreground, the notification is skipped while the chat screen is open, and it is
        // posted only when getKey returns a non-null value for notification_setting. Chat_open is
        // broadcast for every foreground message, chat or not.
        if (isAppRunning) {
            if (!isChatActivityOpen) {
                if (MyApplication.sharedPreferences.getKey("notification_setting") != null)
                    showNotification(notificationTitle, notificationBody, notificationTag, notifyPayload);
            }

            Intent intentChatOpen = new Intent("Chat_open");
            intentChatOpen.putExtra("Chat_open", "Chat_open");
            sendBroadcast(intentChatOpen);

        } else {

            // In the background the chat-screen flag is ignored, so the notification shows
            // whenever the setting key is stored.
            if (MyApplication.sharedPreferences.getKey("notification_setting") != null)
                showNotification(notificationTitle, notificationBody, notificationTag, notifyPayload);

            // Here the check is on the payload text, ignoring case, rather than on the type or
            // tag.
            if (notifyPayload.equalsIgnoreCase("c")) {
                Intent intentChatOpen = new Intent("Chat_open");
                intentChatOpen.putExtra("Chat_open", "Chat_open");
                sendBroadcast(intentChatOpen);
            }
        }
    }





    /**
     * Chooses the notification's target in one of two ways: a non-empty payload is parsed as JSON
     * and routed by its type field, while an empty payload falls back to the type argument. Muse
     * types return after queuing a request and leave the notification to the response listener. A
     * payload that fails to parse is logged and nothing is shown.
     */
    public final void showNotification(String notificationTitle, String notificationBody, String type, String notifyPayload) {
        // The payload must be non-null; onMessageReceived replaces null with an empty string
        // before calling this.
        if (!notifyPayload.equals(""))
        {

            try {
                Intent resultIntent;
                PendingIntent pendingIntent;
                NotificationCompat.Builder mBuilder;
                // The payload is expected to be a JSON object with string fields type and
                // related_id.
                JSONObject data = new JSONObject(notifyPayload);


                // A missing type or related_id throws into the catch below, so no notification is
                // posted.
                if (data.getString("type").equals("muse_like")){
                    // Muse pushes stop here: MuseShowResponseListener posts the notification once
                    // the muse arrives, and nothing is shown if the request fails.
                    loadMuse(data.getString("related_id"));
                }
                else if (data.getString("type").equals("muse_comment")){
                    // Uses the same URL as loadMuse, but the reply opens the comment screen
                    // instead.
                    loadMuseComments(data.getString("related_id"));
                } else {
                    // trip_like, trip_been_there, trip_create and trip_follow all open
                    // MySingleTripActivity with the related id as trip_id.
                    if(data.getString("type").equals("trip_like")){
                        // Each branch first checks IsLoggedIn: any value other than yes, ignoring
                        // case, routes to LoginActivity instead of the target. getKey must return
                        // non-null here, since equalsIgnoreCase is called on its result.
                        if (MyApplication.sharedPreferences.getKey("IsLoggedIn").equalsIgnoreCase("yes")) {
                            resultIntent = new Intent(getApplicationContext(), MySingleTripActivity.class);
                            resultIntent.putExtra("trip_id", data.getString("related_id"));

                        } else {
                            // LoginActivity is started at once with the task cleared, and the same
                            // intent also becomes the notification's tap target.
                            resultIntent = new Intent(getApplicationContext(), LoginActivity.class);
                            resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(resultIntent);
                        }
                    }
                    else if(data.getString("type").equals("trip_been_there")){
                        if (MyApplication.sharedPreferences.getKey("IsLoggedIn").equalsIgnoreCase("yes")) {
                            resultIntent = new Intent(getApplicationContext(), MySingleTripActivity.class);
                            resultIntent.putExtra("trip_id", data.getString("related_id"));

                        } else {
                            resultIntent = new Intent(getApplicationContext(), LoginActivity.class);
                            resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(resultIntent);
                        }

                    }

                    else if(data.getString("type").equals("trip_create")){
                        if (MyApplication.sharedPreferences.getKey("IsLoggedIn").equalsIgnoreCase("yes")) {
                            resultIntent = new Intent(getApplicationContext(), MySingleTripActivity.class);
                            resultIntent.putExtra("trip_id", data.getString("related_id"));

                        } else {
                            resultIntent = new Intent(getApplicationContext(), LoginActivity.class);
                            resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(resultIntent);
                        }
                    } else if (data.getString("type").equals("trip_comment")){
                        if (MyApplication.sharedPreferences.getKey("IsLoggedIn").equalsIgnoreCase("yes")) {
                            // trip_comment also passes the message title, which the other trip
                            // types do not.
                            resultIntent = new Intent(getApplicationContext(), TripFeedCommentActivity.class);
                            resultIntent.putExtra("trip_id", data.getString("related_id"));
                            resultIntent.putExtra("title", notificationTitle);

                        } else {
                            resultIntent = new Intent(getApplicationContext(), LoginActivity.class);
                            resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(resultIntent);
                        }
                    }

                    else if(data.getString("type").equals("memory_like")){
                        if (MyApplication.sharedPreferences.getKey("IsLoggedIn").equalsIgnoreCase("yes")) {
                            resultIntent = new Intent(getApplicationContext(), ViewMemoryActivity.class);
                            resultIntent.putExtra("memory_id", data.getString("related_id"));

                        } else {
                            resultIntent = new Intent(getApplicationContext(), LoginActivity.class);
                            resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(resultIntent);
                        }
                    } else if(data.getString("type").equals("memory_comment")){

                        if (MyApplication.sharedPreferences.getKey("IsLoggedIn").equalsIgnoreCase("yes")) {
                            resultIntent = new Intent(getApplicationContext(), CommentsActivityMemory.class);
                            // For all three comment screens, the related id goes in under
                            // comment_id.
                            resultIntent.putExtra("comment_id", data.getString("related_id"));

                        } else {
                            resultIntent = new Intent(getApplicationContext(), LoginActivity.class);
                            resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(resultIntent);
                        }

                    } else if(data.getString("type").equals("trip_follow")){

                        if (MyApplication.sharedPreferences.getKey("IsLoggedIn").equalsIgnoreCase("yes")) {
                            resultIntent = new Intent(getApplicationContext(), MySingleTripActivity.class);
                            resultIntent.putExtra("trip_id", data.getString("related_id"));

                        } else {
                            resultIntent = new Intent(getApplicationContext(), LoginActivity.class);
                            resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(resultIntent);
                        }

                    } else if(data.getString("type").equals("friend_request")){

                        if (MyApplication.sharedPreferences.getKey("IsLoggedIn").equalsIgnoreCase("yes")) {
                            resultIntent = new Intent(getApplicationContext(), NotificationsActivity.class);
                        } else {
                            resultIntent = new Intent(getApplicationContext(), LoginActivity.class);
                            resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(resultIntent);
                        }

                    } else if(data.getString("type").equals("hangout_tag")){

                        if (MyApplication.sharedPreferences.getKey("IsLoggedIn").equalsIgnoreCase("yes")) {
                            // hangout_tag and hangout_like share MySingleHangoutActivity, just as
                            // ping_like and ping_tag share MySinglePingActivity.
                            resultIntent = new Intent(getApplicationContext(), MySingleHangoutActivity.class);
                            resultIntent.putExtra("hangout_id", data.getString("related_id"));

                        } else {
                            resultIntent = new Intent(getApplicationContext(), LoginActivity.class);
                            resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(resultIntent);
                        }
                    }   else if(data.getString("type").equals("hangout_like")){

                        if (MyApplication.sharedPreferences.getKey("IsLoggedIn").equalsIgnoreCase("yes")) {
                            resultIntent = new Intent(getApplicationContext(), MySingleHangoutActivity.class);
                            resultIntent.putExtra("hangout_id", data.getString("related_id"));

                        } else {
                            resultIntent = new Intent(getApplicationContext(), LoginActivity.class);
                            resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(resultIntent);
                        }

                    }else if(data.getString("type").equals("hangout_comment")){

                        if (MyApplication.sharedPreferences.getKey("IsLoggedIn").equalsIgnoreCase("yes")) {
                            resultIntent = new Intent(getApplicationContext(), CommentsActivityHangout.class);
                            resultIntent.putExtra("comment_id", data.getString("related_id"));

                        } else {
                            resultIntent = new Intent(getApplicationContext(), LoginActivity.class);
                            resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(resultIntent);
                        }

                    } else if(data.getString("type").equals("ping_comment")){

                        if (MyApplication.sharedPreferences.getKey("IsLoggedIn").equalsIgnoreCase("yes")) {
                            resultIntent = new Intent(getApplicationContext(), CommentsActivityMessage.class);
                            resultIntent.putExtra("comment_id", data.getString("related_id"));
                            // Only ping_comment also passes its type.
                            resultIntent.putExtra("type", data.getString("type"));

                        } else {
                            resultIntent = new Intent(getApplicationContext(), LoginActivity.class);
                            resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(resultIntent);
                        }

                    }else if(data.getString("type").equals("ping_like")){

                        if (MyApplication.sharedPreferences.getKey("IsLoggedIn").equalsIgnoreCase("yes")) {
                            resultIntent = new Intent(getApplicationContext(), MySinglePingActivity.class);
                            resultIntent.putExtra("ping_id", data.getString("related_id"));

                        } else {
                            resultIntent = new Intent(getApplicationContext(), LoginActivity.class);
                            resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(resultIntent);
                        }

                    }else if(data.getString("type").equals("ping_tag")){

                        if (MyApplication.sharedPreferences.getKey("IsLoggedIn").equalsIgnoreCase("yes")) {
                            resultIntent = new Intent(getApplicationContext(), MySinglePingActivity.class);
                            resultIntent.putExtra("ping_id", data.getString("related_id"));

                        } else {
                            resultIntent = new Intent(getApplicationContext(), LoginActivity.class);
                            resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(resultIntent);
                        }

                    }else {
                        // Unlisted types fall back to NotificationsActivity, like friend_request.
                        if (MyApplication.sharedPreferences.getKey("IsLoggedIn").equalsIgnoreCase("yes")) {
                            resultIntent = new Intent(getApplicationContext(), NotificationsActivity.class);
                        } else {
                            resultIntent = new Intent(getApplicationContext(), LoginActivity.class);
                            resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(resultIntent);
                        }
                    }

                    // setFlags replaces all earlier flags, so on the login path NEW_TASK and
                    // CLEAR_TASK are dropped from the tap intent; the activity already started
                    // keeps them.
                    resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);


                    PendingIntent pi;
                    // On Android 12 and later, request code 0 with UPDATE_CURRENT means intents
                    // for the same activity share one PendingIntent, whose extras become those of
                    // the newest notification. Older versions use ONE_SHOT.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                        pi = PendingIntent.getActivity(this, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    else
                        pi = PendingIntent.getActivity(this, 0, resultIntent, PendingIntent.FLAG_ONE_SHOT);

                    pendingIntent = pi;


                    final NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    // Channel and notification ids are two separate counter draws, as in the
                    // response listeners.
                    String id = MyFirebaseMessagingService.getID() + "";
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                        // Configure the notification channel.
                        NotificationChannel notificationChannel = new NotificationChannel(id, "Notification", NotificationManager.IMPORTANCE_MAX);
                        notificationChannel.setDescription("Friend Request");
                        notificationChannel.enableLights(true);
                        // Milliseconds: no delay, vibrate 1000, pause 500, vibrate 1000.
                        notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
                        notificationChannel.enableVibration(true);
                        mNotificationManager.createNotificationChannel(notificationChannel);
                    }


                    // Built on the channel just created. BigTextStyle lets a long body expand, and
                    // auto-cancel clears the entry on tap.
                    mBuilder = new NotificationCompat.Builder(this, id);
                    mBuilder.setSmallIcon(R.mipmap.ic_launcher_round)
                            .setContentTitle(notificationTitle)
                            .setAutoCancel(true)
                            .setContentText(notificationBody)
                            .setStyle(new NotificationCompat.BigTextStyle().bigText(notificationBody))
                            .setContentIntent(pendingIntent).setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.mipmap.ic_launcher))
                            .setWhen(System.currentTimeMillis()).setPriority(NotificationCompat.PRIORITY_MAX);

                    // A fresh id each time, so this notification does not replace an earlier one
                    // from the same process.
                    mNotificationManager.notify(MyFirebaseMessagingService.getID(), mBuilder.build());
                }
            } catch (JSONException e) {
                // A payload that is not valid JSON, or that lacks type or related_id, ends here
                // with no notification.
                e.printStackTrace();
                return;
            }

        } else if (type!=null) {
            // Reached only with an empty payload; a null type posts nothing.
            if (type.equals("c")) {   //Chat

                // Uses channelId, userId and profilePic from the last chat message, which
                // onMessageReceived sets before calling this; the title is passed as name.
                Intent intent=new Intent(this.getApplicationContext(), ChatActivity.class);
                intent.putExtra("channel_id", channelId);
                intent.putExtra("user_id", userId);
                intent.putExtra("name", notificationTitle);
                intent.putExtra("profile_pic", profilePic);
                PendingIntent pendingIntent;
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                // A time-based request code gives each chat notification its own PendingIntent, so
                // every entry keeps the extras of its own chat.
                int requestCode = (int) System.currentTimeMillis();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                    pendingIntent = PendingIntent.getActivity(this, requestCode, intent, PendingIntent.FLAG_IMMUTABLE);
                else
                    pendingIntent = PendingIntent.getActivity(this, requestCode, intent, PendingIntent.FLAG_ONE_SHOT);


                // The chat channel differs only in its description; its id is still a fresh
                // counter value.
                final NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
                String id = MyFirebaseMessagingService.getID() + "";
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    // Configure the notification channel.
                    NotificationChannel notificationChannel = new NotificationChannel(id, "Notification", NotificationManager.IMPORTANCE_MAX);
                    notificationChannel.setDescription("Chat Notifications");
                    notificationChannel.enableLights(true);
                    notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
                    notificationChannel.enableVibration(true);
                    notificationManager.createNotificationChannel(notificationChannel);
                }
                NotificationCompat.Builder builder = null;

                builder = new NotificationCompat.Builder(this, id);
                builder.setSmallIcon(R.mipmap.ic_launcher_round).setContentTitle(notificationTitle).setAutoCancel(true)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(notificationBody))
                        .setContentText(notificationBody)
                        .setContentIntent(pendingIntent).setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.mipmap.ic_launcher))
                        .setWhen(System.currentTimeMillis()).setPriority(NotificationCompat.PRIORITY_MAX);

                notificationManager.notify(MyFirebaseMessagingService.getID(), builder.build());
            }else if (type.equals("fr")) {  //friend request

                // fr opens NotificationsActivity with request code 0 and no extras. Without
                // UPDATE_CURRENT, an existing matching PendingIntent is handed back as it is.
                Intent intent;
                intent = new Intent(this.getApplicationContext(), NotificationsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                PendingIntent pendingIntent;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                    pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                else
                    pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);


                final NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
                String id = MyFirebaseMessagingService.getID() + "";
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    // Configure the notification channel.
                    NotificationChannel notificationChannel = new NotificationChannel(id, "Notification", NotificationManager.IMPORTANCE_MAX);
                    notificationChannel.setDescription("Friend Request");
                    notificationChannel.enableLights(true);
                    notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
                    notificationChannel.enableVibration(true);
                    notificationManager.createNotificationChannel(notificationChannel);
                }

                NotificationCompat.Builder builder;
                builder = new NotificationCompat.Builder(this, id);
                builder.setSmallIcon(R.mipmap.ic_launcher_round).setContentTitle(notificationTitle).setAutoCancel(true)
                        .setContentText(notificationBody)
                        .setContentIntent(pendingIntent)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(notificationBody))
                        .setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.mipmap.ic_launcher))
                        .setWhen(System.currentTimeMillis()).setPriority(NotificationCompat.PRIORITY_MAX);

                notificationManager.notify(MyFirebaseMessagingService.getID(), builder.build());
            }else {

                // Any other type gets the same target and setup as fr.
                Intent intent;
                intent = new Intent(this.getApplicationContext(), NotificationsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                PendingIntent pendingIntent;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                    pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                else
                    pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);


                final NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
                String id = MyFirebaseMessagingService.getID() + "";
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    // Configure the notification channel.
                    NotificationChannel notificationChannel = new NotificationChannel(id, "Notification", NotificationManager.IMPORTANCE_MAX);
                    notificationChannel.setDescription("Friend Request");
                    notificationChannel.enableLights(true);
                    notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
                    notificationChannel.enableVibration(true);
                    notificationManager.createNotificationChannel(notificationChannel);
                }

                NotificationCompat.Builder builder;
                builder = new NotificationCompat.Builder(this, id);
                builder.setSmallIcon(R.mipmap.ic_launcher_round).setContentTitle(notificationTitle).setAutoCancel(true)
                        .setContentText(notificationBody)
                        .setContentIntent(pendingIntent)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(notificationBody))
                        .setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.mipmap.ic_launcher))
                        .setWhen(System.currentTimeMillis()).setPriority(NotificationCompat.PRIORITY_MAX);

                notificationManager.notify(MyFirebaseMessagingService.getID(), builder.build());
            }
        }
    }
    /**
     * Queues a request for the muse with this id. The service passes itself to the listener, which
     * posts the notification when the reply arrives.
     */
    public final void loadMuse(String id) {
        MyUtils.checkConnection(getApplicationContext());
        String url = "https://www.travelapp.example/api/muse/show/" + id;
        MuseShowRequest request = new MuseShowRequest(url, new MuseShowResponseListener(this), new MuseShowErrorListener());

        int socketTimeout = 30000; // 30 seconds
        // 30 s timeout, one retry and a backoff multiplier of 1.0, so the retry waits up to 30000
        // + 30000 × 1.0 = 60000 ms.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);

        request.setRetryPolicy(policy);

        // request add in queue.
        MyApplication.mRequestQue.add(request);
    }
    /**
     * Same URL and retry settings as loadMuse; only the request and listener types differ, so the
     * reply opens the comment screen.
     */
    public final void loadMuseComments(String id) {
        MyUtils.checkConnection(getApplicationContext());
        String url = "https://www.travelapp.example/api/muse/show/" + id;
        MuseCommentRequest request = new MuseCommentRequest(url, new MuseCommentResponseListener(this), new MuseCommentErrorListener());

        int socketTimeout = 30000; // 30 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);

        request.setRetryPolicy(policy);


        MyApplication.mRequestQue.add(request);
    }


    /**
     * A new registration token is not stored or sent anywhere here.
     */
    @Override
    public void onNewToken(@NotNull String token) {
    }
}
