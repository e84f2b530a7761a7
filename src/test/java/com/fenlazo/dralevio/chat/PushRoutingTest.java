package com.fenlazo.dralevio.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.fenlazo.dralevio.Activity.CommentsActivityHangout;
import com.fenlazo.dralevio.Activity.CommentsActivityMemory;
import com.fenlazo.dralevio.Activity.CommentsActivityMessage;
import com.fenlazo.dralevio.Activity.MySingleHangoutActivity;
import com.fenlazo.dralevio.Activity.MySinglePingActivity;
import com.fenlazo.dralevio.Activity.MySingleTripActivity;
import com.fenlazo.dralevio.Activity.NotificationsActivity;
import com.fenlazo.dralevio.Activity.TripFeedCommentActivity;
import com.fenlazo.dralevio.Activity.ViewMemoryActivity;
import com.fenlazo.dralevio.Firebase.MyFirebaseMessagingService;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Each push type that the service routes by its "notify" payload (or, with an empty payload, by its type) shows one
 * system notification whose tap opens the screen the service names, with the related id under the screen's key.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class PushRoutingTest {

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> rules() {
        return Arrays.asList(new Object[][]{
                {"trip_been_there", MySingleTripActivity.class, "trip_id"},
                {"trip_create", MySingleTripActivity.class, "trip_id"},
                {"trip_follow", MySingleTripActivity.class, "trip_id"},
                {"trip_comment", TripFeedCommentActivity.class, "trip_id"},
                {"memory_like", ViewMemoryActivity.class, "memory_id"},
                {"memory_comment", CommentsActivityMemory.class, "comment_id"},
                {"friend_request", NotificationsActivity.class, null},
                {"hangout_tag", MySingleHangoutActivity.class, "hangout_id"},
                {"hangout_like", MySingleHangoutActivity.class, "hangout_id"},
                {"hangout_comment", CommentsActivityHangout.class, "comment_id"},
                {"ping_comment", CommentsActivityMessage.class, "comment_id"},
                {"ping_like", MySinglePingActivity.class, "ping_id"},
                {"ping_tag", MySinglePingActivity.class, "ping_id"},
                {"place_review", NotificationsActivity.class, null},
                // An empty payload: routed by the push's own type, friend requests and the rest to the list.
                {"fr", NotificationsActivity.class, null},
                {"welcome", NotificationsActivity.class, null},
        });
    }

    final String type;
    final Class<?> screen;
    final String idKey;

    public PushRoutingTest(String type, Class<?> screen, String idKey) {
        this.type = type;
        this.screen = screen;
        this.idKey = idKey;
    }

    boolean byPayload() {
        return !type.equals("fr") && !type.equals("welcome");
    }

    @Test
    public void thePushOpensItsScreen() throws Exception {
        MyApplication.sharedPreferences.setKey("IsLoggedIn", "yes");
        MyApplication.sharedPreferences.setKey("notification_setting", "yes");
        String payload = byPayload() ? new JSONObject().put("type", type).put("related_id", "42").toString() : "";
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage.Builder("push")
                .addData("title", "Ravi Kumar").addData("body", "Something happened").addData("type", type)
                .addData("notify", payload).build());

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Something happened", shown.get(0).extras.getString(Notification.EXTRA_TEXT));
        Intent open = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(screen.getName(), open.getComponent().getClassName());
        if (idKey != null) assertEquals("42", open.getStringExtra(idKey));
    }
}
