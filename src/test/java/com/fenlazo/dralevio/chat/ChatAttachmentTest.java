package com.fenlazo.dralevio.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlazo.dralevio.Activity.ChatActivity;
import com.fenlazo.dralevio.Bean.MessageBean;
import com.fenlazo.dralevio.MyAdapter.MyChatAdapter;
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
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;

import backend.BackendServer;
import backend.Store;
import io.socket.client.IO;
import io.socket.client.Socket;

/** Audio, file and video messages: picked and sent from the chat, and the friend's shown as rows that play or open them. */
@RunWith(RobolectricTestRunner.class)
public class ChatAttachmentTest {
    BackendServer server;
    Store.User me, friend;
    ActivityController<ChatActivity> chat;
    String channelId;

    @Before
    public void setUp() throws Exception {
        server = ChatTestSupport.startBackend();
        me = ChatTestSupport.user(server, "Asha Rao");
        friend = ChatTestSupport.user(server, "Ravi Kumar");
        ChatTestSupport.signIn(me);
        channelId = ChatTestSupport.post(server, friend, "api/user/one-to-one/message-send",
                "friend_id", "" + me.id, "msgs", "Send me the tickets", "type", "t").getJSONObject("data").getString("chat_channel_id");
    }

    @After
    public void tearDown() {
        if (chat != null) chat.pause().stop().destroy();
        server.stop();
    }

    ChatActivity open() throws Exception {
        chat = Robolectric.buildActivity(ChatActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("channel_id", channelId).putExtra("user_id", "" + friend.id)
                .putExtra("name", friend.name).putExtra("profile_pic", "")).setup();
        ChatActivity screen = chat.get();
        ChatTestSupport.waitFor(() -> screen.messages.size() == 1 && screen.socket.connected());
        return screen;
    }

    static Uri file(String suffix) throws Exception {
        File f = File.createTempFile("attachment", suffix);
        Files.write(f.toPath(), new byte[]{1, 2, 3, 4});
        return Uri.fromFile(f);
    }

    static RecyclerView.ViewHolder row(ChatActivity screen, int position) {
        RecyclerView list = screen.recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void aPickedAudioAndAFileAreSentAndShownAsTheirRows() throws Exception {
        ChatActivity screen = open();
        screen.showBottomSheetDialog();
        screen.onActivityResult(4, Activity.RESULT_OK, new Intent().setData(file(".mp3")));
        ChatTestSupport.waitFor(() -> screen.messages.size() == 2);
        MessageBean audio = (MessageBean) screen.messages.get(1);
        assertEquals("a", audio.getType());
        assertTrue(audio.getUrl(), server.store.upload(audio.getUrl()) != null);
        assertEquals(4, screen.recyclerView.getAdapter().getItemViewType(1));
        assertNotNull(((MyChatAdapter.MyAudioHolder) row(screen, 1)).audioPlayer);

        screen.showBottomSheetDialog();
        screen.onActivityResult(6, Activity.RESULT_OK, new Intent().setData(file(".pdf")));
        ChatTestSupport.waitFor(() -> screen.messages.size() == 3);
        assertEquals("f", ((MessageBean) screen.messages.get(2)).getType());
        assertEquals(3, server.store.table("chat_messages").size());
        assertEquals("f", server.store.table("chat_messages").get(2).getString("type"));
        ((MyChatAdapter.MyFileHolder) row(screen, 2)).fileLayout.performClick();
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getDataString(), view.getDataString().endsWith(((MessageBean) screen.messages.get(2)).getUrl()));
    }

    @Test
    public void aVideoIsRecordedIntoAFileThatTheCameraIsGivenAsAContentUri() throws Exception {
        // As on a phone, the shared directories lie in the external storage directory.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());
        TestBackend.forgetFileProviderRoots();
        ChatActivity screen = open();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        screen.showBottomSheetDialog();
        screen.bottomSheet.findViewById(R.id.video_capture).performClick();
        Intent capture = shadowOf(screen).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertNotNull(output);
        assertEquals("content", output.getScheme());
        assertEquals(new File(ChatActivity.mediaFilePath).getName(), output.getLastPathSegment());
    }

    @Test
    public void theFriendsAudioAndFileArriveAsTheFriendsRows() throws Exception {
        ChatActivity screen = open();
        IO.Options opts = new IO.Options();
        opts.forceNew = true;
        Socket friendSocket = IO.socket(server.url(), opts);
        try {
            friendSocket.connect();
            for (String type : new String[]{"a", "f", "v"}) {
                JSONObject sent = ChatTestSupport.postFile(server, friend, "api/user/send-docs", "attatchment_file",
                        ChatTestSupport.picture(), "channel_id", channelId, "type", type);
                friendSocket.emit("createMessage", sent.getJSONObject("data").put("type", type).toString());
            }
            ChatTestSupport.waitFor(() -> screen.messages.size() == 4);
        } finally {
            friendSocket.disconnect();
        }
        assertEquals(9, screen.recyclerView.getAdapter().getItemViewType(1));
        assertEquals(10, screen.recyclerView.getAdapter().getItemViewType(2));
        assertEquals(10, screen.recyclerView.getAdapter().getItemViewType(3));
        assertNotNull(((MyChatAdapter.OtherAudioHolder) row(screen, 1)).audioPlayer);
        ((MyChatAdapter.OtherFileHolder) row(screen, 2)).fileLayout.performClick();
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getDataString(), view.getDataString().endsWith(((MessageBean) screen.messages.get(2)).getUrl()));
    }
}
