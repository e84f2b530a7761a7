package com.fenlazo.dralevio.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlazo.dralevio.Activity.ChatActivity;
import com.fenlazo.dralevio.Activity.ChatHistoryActivity;
import com.fenlazo.dralevio.Activity.ChatImageOpenActivity;
import com.fenlazo.dralevio.Bean.MessageBean;
import com.fenlazo.dralevio.Fragment.ChatFragment;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.TestBackend;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;
import backend.Store;
import io.socket.client.Ack;
import io.socket.client.IO;
import io.socket.client.Socket;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    BackendServer server;
    Store.User me, friend;
    Socket friendSocket;
    ActivityController<ChatActivity> chat;

    @Before
    public void setUp() {
        server = ChatTestSupport.startBackend();
        me = ChatTestSupport.user(server, "Asha Rao");
        friend = ChatTestSupport.user(server, "Ravi Kumar");
        ChatTestSupport.signIn(me);
    }

    @After
    public void tearDown() {
        if (chat != null) chat.pause().stop().destroy();
        if (friendSocket != null) friendSocket.disconnect();
        server.stop();
    }

    /** The chat screen as the friend's profile opens it: no channel yet, the friend as user. */
    ChatActivity openWithFriend() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("channel_id", "null").putExtra("user_id", "" + friend.id)
                .putExtra("name", friend.name).putExtra("profile_pic", "");
        chat = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        return chat.get();
    }

    /** The friend's phone: a socket in the channel's room that records the messages it gets. */
    List<String> friendJoins(String channelId) throws Exception {
        List<String> received = new CopyOnWriteArrayList<>();
        IO.Options opts = new IO.Options();
        opts.forceNew = true;
        friendSocket = IO.socket(server.url(), opts);
        friendSocket.on("newMessage", args -> received.add(String.valueOf(args[0])));
        CountDownLatch joined = new CountDownLatch(1);
        friendSocket.connect();
        friendSocket.emit("join", channelId, (Ack) args -> joined.countDown());
        assertTrue("joined", joined.await(10, TimeUnit.SECONDS));
        return received;
    }

    void send(ChatActivity screen, String text) {
        screen.messageInput.setText(text);
        screen.sendButton.performClick();
    }

    @Test
    public void sendsToAFriendAndShowsTheFriendsReply() throws Exception {
        ChatActivity screen = openWithFriend();
        assertEquals("Ravi Kumar", ((TextView) screen.findViewById(R.id.nameTv)).getText().toString());
        ChatTestSupport.waitFor(screen.socket::connected);

        // The first message opens the channel.
        send(screen, "Hello Ravi");
        ChatTestSupport.waitFor(() -> screen.messages.size() == 1);
        List<JSONObject> stored = server.store.table("chat_messages");
        assertEquals(1, stored.size());
        String channelId = stored.get(0).getString("chat_channel_id");
        assertEquals(channelId, screen.channelId);
        assertEquals("Hello Ravi", ((MessageBean) screen.messages.get(0)).getMessage());
        assertEquals("", screen.messageInput.getText().toString());

        // The next one goes to the friend over the socket.
        List<String> friendGot = friendJoins(channelId);
        send(screen, "Are you there?");
        ChatTestSupport.waitFor(() -> friendGot.size() == 1);
        JSONObject relayed = new JSONObject(friendGot.get(0));
        assertEquals("Are you there?", relayed.getString("message"));
        assertEquals("" + me.id, relayed.getString("from"));
        assertEquals(2, server.store.table("chat_messages").size());

        // The friend's reply: stored by the server, then sent on the socket as the friend's app does.
        JSONObject reply = ChatTestSupport.post(server, friend, "api/user/send-message",
                "channel_id", channelId, "message", "Yes, at the café", "type", "t").getJSONObject("data");
        friendSocket.emit("createMessage", reply.toString());
        ChatTestSupport.waitFor(() -> screen.messages.size() == 3);
        MessageBean shown = (MessageBean) screen.messages.get(2);
        assertEquals("Yes, at the café", shown.getMessage());
        assertEquals("" + friend.id, shown.getFrom());
        assertEquals(6, screen.recyclerView.getAdapter().getItemViewType(2));

        // A picture from the friend, uploaded and sent on as the friend's app does; it opens full screen.
        JSONObject sent = ChatTestSupport.postFile(server, friend, "api/user/send-docs", "attatchment_file",
                ChatTestSupport.picture(), "channel_id", channelId, "type", "i");
        JSONObject picture = sent.getJSONObject("data").put("type", "i");
        friendSocket.emit("createMessage", picture.toString());
        ChatTestSupport.waitFor(() -> screen.messages.size() == 4);
        assertEquals(sent.getString("url"), ((MessageBean) screen.messages.get(3)).getUrl());
        RecyclerView list = screen.recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.otherImage).performClick();
        Intent full = shadowOf(screen).getNextStartedActivity();
        assertEquals(ChatImageOpenActivity.class.getName(), full.getComponent().getClassName());
        assertEquals(sent.getString("url"), full.getStringExtra("image"));
        ChatImageOpenActivity image = Robolectric.buildActivity(ChatImageOpenActivity.class, full).setup().get();
        assertTrue(image.zoomImageView.isShown());
    }

    @Test
    public void theChatListOpensAChatWithItsHistoryAndAPictureIsSentThere() throws Exception {
        JSONObject first = ChatTestSupport.post(server, friend, "api/user/one-to-one/message-send",
                "friend_id", "" + me.id, "msgs", "Trip photos?", "type", "t").getJSONObject("data");
        String channelId = first.getString("chat_channel_id");
        ChatTestSupport.post(server, friend, "api/user/send-message", "channel_id", channelId, "message", "Ping me", "type", "t");

        ChatHistoryActivity history = Robolectric.buildActivity(ChatHistoryActivity.class).setup().get();
        ChatTestSupport.waitFor(() -> history.chatList.size() == 1);
        RecyclerView rows = history.findViewById(R.id.recyclerView);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(0);
        assertEquals("Ravi Kumar", ((TextView) row.itemView.findViewById(R.id.user_name_text_view)).getText().toString());
        assertEquals("Ping me", ((TextView) row.itemView.findViewById(R.id.user_text_text_view)).getText().toString());
        assertEquals("2", ((TextView) row.itemView.findViewById(R.id.unseenCountTv)).getText().toString());

        row.itemView.performClick();
        Intent open = shadowOf(history).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(channelId, open.getStringExtra("channel_id"));
        assertEquals("" + friend.id, open.getStringExtra("user_id"));

        chat = Robolectric.buildActivity(ChatActivity.class, open).setup();
        ChatActivity screen = chat.get();
        ChatTestSupport.waitFor(() -> screen.messages.size() == 2);
        assertEquals("Trip photos?", ((MessageBean) screen.messages.get(0)).getMessage());
        ChatTestSupport.waitFor(() -> "1".equals(server.store.table("chat_messages").get(1).optString("notification_seen")));

        // A picture picked from the gallery is sent as an image message.
        screen.showBottomSheetDialog();
        screen.onActivityResult(1, android.app.Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.fromFile(new java.io.File(ChatTestSupport.picture()))));
        ChatTestSupport.waitFor(() -> screen.messages.size() == 3);
        MessageBean image = (MessageBean) screen.messages.get(2);
        assertEquals("i", image.getType());
        assertTrue(image.getUrl(), image.getUrl().startsWith("uploads/chat/"));
        assertEquals(3, server.store.table("chat_messages").size());
    }

    @Test
    public void tappingANameInTheChatListOpensTheChatWithThatFriend() throws Exception {
        ChatTestSupport.post(server, friend, "api/user/one-to-one/message-send", "friend_id", "" + me.id, "msgs", "Hi", "type", "t");
        ChatHistoryActivity history = Robolectric.buildActivity(ChatHistoryActivity.class).setup().get();
        ChatTestSupport.waitFor(() -> history.chatList.size() == 1);
        RecyclerView rows = history.findViewById(R.id.recyclerView);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.user_name_text_view).performClick();
        Intent open = shadowOf(history).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("" + friend.id, open.getStringExtra("user_id"));
    }

    @Test
    public void backClearsASearchOfTheChatListBeforeItClosesTheList() throws Exception {
        ChatTestSupport.post(server, friend, "api/user/one-to-one/message-send", "friend_id", "" + me.id, "msgs", "Hi", "type", "t");
        ChatHistoryActivity history = Robolectric.buildActivity(ChatHistoryActivity.class).setup().get();
        ChatTestSupport.waitFor(() -> history.chatList.size() == 1);
        history.searchEditText.setText("Ravi");
        history.onBackPressed();
        assertFalse(history.isFinishing());
        assertEquals("", history.searchEditText.getText().toString());
        history.onBackPressed();
        assertTrue(history.isFinishing());
    }

    @Test
    public void theChatTabPagesThroughTheChats() throws Exception {
        for (int i = 0; i < 12; i++) {
            Store.User other = ChatTestSupport.user(server, "Friend " + i);
            ChatTestSupport.post(server, other, "api/user/one-to-one/message-send", "friend_id", "" + me.id, "msgs", "Hi " + i, "type", "t");
        }
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ChatFragment tab = new ChatFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        ChatTestSupport.waitFor(() -> tab.chatUsers.size() == 10);
        // The newest chat first.
        assertEquals("Hi 11", ((com.fenlazo.dralevio.Model.ChatUserModel) tab.chatUsers.get(0)).getMessage());
        // Scrolling to the last row asks for the next page.
        ((RecyclerView) tab.getView().findViewById(R.id.recyclerView)).scrollToPosition(9);
        ChatTestSupport.waitFor(() -> tab.chatUsers.size() == 12);
        ChatTestSupport.settle();
        assertEquals(12, tab.chatUsers.size());
        assertEquals("Hi 0", ((com.fenlazo.dralevio.Model.ChatUserModel) tab.chatUsers.get(11)).getMessage());
    }

    @Test
    public void theCameraWritesItsPictureThroughTheAppsFileProvider() throws Exception {
        TestBackend.forgetFileProviderRoots();
        ChatActivity screen = openWithFriend();
        screen.showBottomSheetDialog();
        screen.bottomSheet.findViewById(R.id.camera_image).performClick();
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        android.net.Uri output = camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        assertEquals("com.fenlazo.dralevio.provider", output.getAuthority());
    }

    @Test
    public void anEmptyMessageIsNotSent() throws Exception {
        ChatActivity screen = openWithFriend();
        send(screen, "");
        ChatTestSupport.settle();
        assertEquals("Please enter message", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(server.store.table("chat_messages").isEmpty());
    }

    @Test
    public void pullingDownALongChatLoadsTheOlderMessagesAboveTheRest() throws Exception {
        String channelId = ChatTestSupport.post(server, friend, "api/user/one-to-one/message-send",
                "friend_id", "" + me.id, "msgs", "Message 1", "type", "t").getJSONObject("data").getString("chat_channel_id");
        for (int i = 2; i <= 25; i++)
            ChatTestSupport.post(server, friend, "api/user/send-message", "channel_id", channelId, "message", "Message " + i, "type", "t");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("channel_id", channelId).putExtra("user_id", "" + friend.id).putExtra("name", friend.name);
        chat = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        ChatActivity screen = chat.get();
        ChatTestSupport.waitFor(() -> screen.messages.size() == 20);
        assertEquals("Message 6", ((MessageBean) screen.messages.get(0)).getMessage());

        new app.callbacks.ChatRefreshListener(screen).onRefresh();
        ChatTestSupport.waitFor(() -> screen.messages.size() == 25 && !screen.swipeRefresh.isRefreshing());
        assertEquals("Message 1", ((MessageBean) screen.messages.get(0)).getMessage());
        assertEquals("Message 25", ((MessageBean) screen.messages.get(24)).getMessage());
    }

    @Test
    public void losingTheConnectionIsToldAndItsReturnRejoinsTheSocket() throws Exception {
        ChatActivity screen = openWithFriend();
        ChatTestSupport.waitFor(() -> screen.socket.connected());
        android.net.ConnectivityManager manager = (android.net.ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = manager.getActiveNetworkInfo();
        org.robolectric.Shadows.shadowOf(manager).setActiveNetworkInfo(null);
        screen.socket.disconnect();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
        ChatTestSupport.settle();
        assertEquals(RuntimeEnvironment.getApplication().getString(com.fenlazo.dralevio.R.string.no_internet),
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        org.robolectric.Shadows.shadowOf(manager).setActiveNetworkInfo(online);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
        ChatTestSupport.waitFor(() -> screen.socket.connected());
    }
}
