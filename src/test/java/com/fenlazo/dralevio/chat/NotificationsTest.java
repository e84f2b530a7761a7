package com.fenlazo.dralevio.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlazo.dralevio.Activity.ChatActivity;
import com.fenlazo.dralevio.Activity.LoginActivity;
import com.fenlazo.dralevio.Activity.MuseFeedCommentActivity;
import com.fenlazo.dralevio.Activity.muse.MuseViewActivity;
import com.fenlazo.dralevio.Activity.MySingleTripActivity;
import com.fenlazo.dralevio.Activity.NotificationsActivity;
import com.fenlazo.dralevio.Firebase.MyFirebaseMessagingService;
import com.fenlazo.dralevio.Model.NotificationModel;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import backend.BackendServer;
import backend.ChatRoutes;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    BackendServer server;
    Store.User me, friend;

    @Before
    public void setUp() {
        server = ChatTestSupport.startBackend();
        me = ChatTestSupport.user(server, "Asha Rao");
        friend = ChatTestSupport.user(server, "Ravi Kumar");
        ChatTestSupport.signIn(me);
        MyApplication.sharedPreferences.setKey("IsLoggedIn", "yes");
        MyApplication.sharedPreferences.setKey("notification_setting", "yes");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static String text(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.notification_content_text)).getText().toString();
    }

    @Test
    public void listsFiltersReadsOpensAndRemovesNotifications() throws Exception {
        ChatRoutes.addNotification(server.store, me.id, friend.id, "welcome", "0", "Welcome to the app");
        ChatRoutes.addNotification(server.store, me.id, friend.id, "trip_like", "7", "<b>Ravi Kumar</b> liked your trip");
        ChatRoutes.addNotification(server.store, me.id, friend.id, "memory_like", "9", "<b>Ravi Kumar</b> liked your memory");
        ChatRoutes.addNotification(server.store, friend.id, me.id, "trip_like", "3", "Not for Asha");
        List<JSONObject> rows = server.store.table("notifications");

        NotificationsActivity screen = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        ChatTestSupport.waitFor(() -> screen.notifications.size() == 3);
        assertEquals("Ravi Kumar liked your memory", text(screen.recyclerView, 0));
        // Only a friend request shows Accept/Reject.
        assertEquals(false, screen.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.accept_friend_request_button).isShown());

        // Filter row 5: likes on trips.
        screen.filterSpinner.getOnItemSelectedListener().onItemSelected(screen.filterSpinner, null, 5, 5);
        ChatTestSupport.waitFor(() -> screen.notifications.size() == 1 && screen.adapter.getItemCount() == 1);
        assertEquals("trip_like", screen.filterType);
        assertEquals("Ravi Kumar liked your trip", text(screen.recyclerView, 0));

        // A tap reads it and opens the trip.
        screen.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        ChatTestSupport.waitFor(() -> rows.get(1).optString("status").equals("y"));
        Intent open = null;
        for (int i = 0; i < 100 && open == null; i++) {
            ChatTestSupport.settle();
            open = shadowOf(screen).getNextStartedActivity();
        }
        assertNotNull(open);
        assertEquals(MySingleTripActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("7", open.getStringExtra("trip_id"));
        assertEquals("n", rows.get(0).optString("status"));

        // Read all: every notification of the user is read, and the whole list comes back.
        screen.clearButton.performClick();
        ChatTestSupport.waitFor(() -> screen.notifications.size() == 3 && screen.readAllAllowed == 1);
        assertEquals("y", rows.get(0).optString("status"));
        assertEquals("y", rows.get(2).optString("status"));
        assertEquals("n", rows.get(3).optString("status"));

        // A swipe to the left removes one.
        RecyclerView.ViewHolder first = screen.recyclerView.findViewHolderForAdapterPosition(0);
        NotificationModel removed = (NotificationModel) screen.notifications.get(0);
        screen.onSwiped(first, ItemTouchHelper.LEFT, 0);
        ChatTestSupport.waitFor(() -> screen.notifications.size() == 2);
        assertEquals("2", ((NotificationModel) screen.notifications.get(0)).getId());
        assertEquals("3", removed.getId());
    }

    @Test
    public void acceptingAFriendRequestMakesFriendsAndTakesTheRequestOffTheList() throws Exception {
        // An older request below the tapped one: accepting the top row must not accept it. A muse like,
        // oldest, must show no Accept/Reject when the list redraws.
        ChatRoutes.addNotification(server.store, me.id, friend.id, "muse_like", "5", "<b>Ravi Kumar</b> liked your muse");
        Store.User eli = ChatTestSupport.user(server, "Eli Cohen");
        JSONObject older = BackendServer.obj("id", "2", "user_id", eli.id, "friend_id", me.id, "status", "p");
        server.store.table("friend_requests").add(older);
        ChatRoutes.addNotification(server.store, me.id, eli.id, "friend_request", "2", "<b>Eli Cohen</b> sent you a friend request");
        JSONObject request = BackendServer.obj("id", "1", "user_id", friend.id, "friend_id", me.id, "status", "p");
        server.store.table("friend_requests").add(request);
        ChatRoutes.addNotification(server.store, me.id, friend.id, "friend_request", "1", "<b>Ravi Kumar</b> sent you a friend request");

        NotificationsActivity screen = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        ChatTestSupport.waitFor(() -> screen.notifications.size() == 3);
        text(screen.recyclerView, 2);
        View accept = screen.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.accept_friend_request_button);
        assertEquals(true, accept.isShown());
        accept.performClick();
        ChatTestSupport.waitFor(() -> screen.notifications.size() == 2);
        assertEquals("Ravi Kumar liked your muse", text(screen.recyclerView, 1));
        assertEquals(false, screen.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.accept_friend_request_button).isShown());
        assertEquals("a", request.getString("status"));
        assertEquals("p", older.getString("status"));
        assertEquals("y", server.store.table("notifications").get(2).getString("status"));
        assertEquals("n", server.store.table("notifications").get(1).getString("status"));
        JSONObject told = server.store.table("notifications").get(3);
        assertEquals("friend_request_accept", told.getString("type"));
        assertEquals("" + friend.id, told.getString("receiver_user_id"));
    }

    @Test
    public void aChatPushShowsANotificationThatOpensTheChat() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // As Firebase hands a push over: its fields as the intent's extras.
        service.handleIntent(new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("title", "Ravi Kumar").putExtra("body", "Hello!")
                .putExtra("type", "c").putExtra("channel_id", "4").putExtra("user_id", "" + friend.id).putExtra("profile_pic", ""));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        Intent open = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(ChatActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("4", open.getStringExtra("channel_id"));
        assertEquals("Ravi Kumar", open.getStringExtra("name"));
    }

    @Test
    public void twoChatPushesEachOpenTheirOwnChat() throws Exception {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        for (String channel : new String[]{"4", "5"}) {
            Thread.sleep(2); // two pushes never come in the same millisecond
            service.handleIntent(new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("title", "Chat " + channel).putExtra("body", "Hello!")
                    .putExtra("type", "c").putExtra("channel_id", channel).putExtra("user_id", "" + friend.id).putExtra("profile_pic", ""));
        }
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(2, shadowOf(manager).getAllNotifications().size());
        for (Notification shown : shadowOf(manager).getAllNotifications()) {
            Intent open = shadowOf(shown.contentIntent).getSavedIntent();
            assertEquals("Chat " + open.getStringExtra("channel_id"), shown.extras.getString(Notification.EXTRA_TITLE));
        }
    }

    @Test
    public void aTripLikePushOpensTheTrip() throws Exception {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage.Builder("push").addData("title", "Trip liked").addData("body", "Ravi liked your trip")
                .addData("type", "trip_like").addData("notify", new JSONObject().put("type", "trip_like").put("related_id", "7").toString()).build());
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Intent open = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals(MySingleTripActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("7", open.getStringExtra("trip_id"));
    }

    @Test
    public void aDataPushWithoutATypeIsRoutedByItsPayload() throws Exception {
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage.Builder("push").addData("title", "Trip liked")
                .addData("body", "Ravi liked your trip").addData("notify", new JSONObject().put("type", "trip_like").put("related_id", "7").toString()).build());
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Intent open = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals(MySingleTripActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("7", open.getStringExtra("trip_id"));
    }

    @Test
    public void aFriendRequestPushWithoutANotifyEntryOpensTheNotifications() {
        Robolectric.setupService(MyFirebaseMessagingService.class).handleIntent(new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("title", "Ravi Kumar").putExtra("body", "Ravi sent you a friend request").putExtra("type", "fr"));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Intent open = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals(NotificationsActivity.class.getName(), open.getComponent().getClassName());
    }

    @Test
    public void aMuseLikePushLoadsTheMuseAndOpensIt() throws Exception {
        String muse = ChatTestSupport.postFile(server, me, "api/muse/create-v2", "photo", ChatTestSupport.picture(),
                "title", "Sunset", "file_type", "i").getJSONObject("data").getString("id");
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage.Builder("push").addData("title", "Muse liked").addData("body", "Ravi liked your muse")
                .addData("type", "muse_like").addData("notify", new JSONObject().put("type", "muse_like").put("related_id", muse).toString()).build());
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        ChatTestSupport.waitFor(() -> shadowOf(manager).getAllNotifications().size() == 1);
        Intent open = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals(MuseViewActivity.class.getName(), open.getComponent().getClassName());
    }

    @Test
    public void aMuseCommentPushLoadsTheMuseAndOpensItsComments() throws Exception {
        String muse = ChatTestSupport.postFile(server, me, "api/muse/create-v2", "photo", ChatTestSupport.picture(),
                "title", "Sunset", "file_type", "i").getJSONObject("data").getString("id");
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage.Builder("push").addData("title", "New comment").addData("body", "Ravi commented on your muse")
                .addData("type", "muse_comment").addData("notify", new JSONObject().put("type", "muse_comment").put("related_id", muse).toString()).build());
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        ChatTestSupport.waitFor(() -> shadowOf(manager).getAllNotifications().size() == 1);
        Intent open = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals(MuseFeedCommentActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("Sunset", open.getStringExtra("title"));
        assertEquals(muse, open.getStringExtra("trip_id"));
    }

    /** Two muse pushes of each kind, for two muses: every notification opens its own muse. */
    @Test
    public void eachMusePushOpensItsOwnMuse() throws Exception {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        String[] muses = new String[2];
        List<Notification> shown = new java.util.ArrayList<>();
        for (String type : new String[]{"muse_comment", "muse_like"}) {
            for (int i = 0; i < 2; i++) {
                if (muses[i] == null) muses[i] = ChatTestSupport.postFile(server, me, "api/muse/create-v2", "photo", ChatTestSupport.picture(),
                        "title", "Muse " + i, "file_type", "i").getJSONObject("data").getString("id");
                service.onMessageReceived(new RemoteMessage.Builder("push").addData("title", "Muse").addData("body", "Ravi on your muse")
                        .addData("type", type).addData("notify", new JSONObject().put("type", type).put("related_id", muses[i]).toString()).build());
                ChatTestSupport.waitFor(() -> shadowOf(manager).getAllNotifications().size() == shown.size() + 1);
                for (Notification n : shadowOf(manager).getAllNotifications()) if (!shown.contains(n)) shown.add(n);
            }
        }
        for (int i = 0; i < 2; i++) {
            assertEquals(muses[i], shadowOf(shown.get(i).contentIntent).getSavedIntent().getStringExtra("trip_id"));
            String images = shadowOf(shown.get(2 + i).contentIntent).getSavedIntent().getStringExtra("images");
            assertEquals(muses[i], new org.json.JSONArray(images).getJSONObject(0).getString("id"));
        }
    }

    @Test
    public void whileTheChatIsOpenAPushShowsNothingButTellsTheChat() {
        List<Intent> told = new java.util.ArrayList<>();
        RuntimeEnvironment.getApplication().registerReceiver(new android.content.BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                told.add(intent);
            }
        }, new android.content.IntentFilter("Chat_open"));
        MyFirebaseMessagingService.isChatActivityOpen = true;
        try {
            Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage.Builder("push")
                    .addData("title", "Ravi Kumar").addData("body", "Hello!").addData("type", "c").addData("channel_id", "4")
                    .addData("user_id", "" + friend.id).addData("profile_pic", "").build());
        } finally {
            MyFirebaseMessagingService.isChatActivityOpen = false;
        }
        shadowOf(android.os.Looper.getMainLooper()).idle();
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
        assertEquals(1, told.size());
    }

    @Test
    public void aPayloadThatIsNotJsonShowsNothing() {
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage.Builder("push")
                .addData("title", "Trip liked").addData("body", "Ravi liked your trip").addData("type", "trip_like")
                .addData("notify", "trip_like:7").build());
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
    }

    @Test
    public void aPushWhileSignedOutSendsTheUserToSignIn() throws Exception {
        MyApplication.sharedPreferences.setKey("IsLoggedIn", "no");
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage.Builder("push").addData("title", "Trip liked").addData("body", "Ravi liked your trip")
                .addData("type", "trip_like").addData("notify", new JSONObject().put("type", "trip_like").put("related_id", "7").toString()).build());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
    }
}
