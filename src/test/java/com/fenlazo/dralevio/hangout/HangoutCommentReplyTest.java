package com.fenlazo.dralevio.hangout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlazo.dralevio.Hangout.HangoutCommentActivity;
import com.fenlazo.dralevio.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.Store;

/** A reply to a comment on a hangout memory (post-experience-sub-comment), shown under it and deleted by its writer. */
@RunWith(RobolectricTestRunner.class)
public class HangoutCommentReplyTest {

    BackendServer server;
    Store.User me, friend;

    @Before
    public void setUp() {
        server = HangoutTestSupport.startBackend();
        me = HangoutTestSupport.user(server, "Ravi Kumar");
        friend = HangoutTestSupport.user(server, "Asha Rao");
        HangoutTestSupport.signIn(me);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void repliesToAHangoutMemoryCommentAndDeletesTheReply() throws Exception {
        server.store.table("hangout_memory_comments").add(new JSONObject().put("id", "" + server.store.nextId("hangout_memory_comments"))
                .put("experience_id", "").put("hangout_memory_id", "7").put("user_id", "" + friend.id).put("comment", "What a match")
                .put("type", "hangout_memory").put("time", "1765000000")
                .put("user", new JSONObject().put("id", "" + friend.id).put("name", friend.name).put("profile_pic", ""))
                .put("sub_comment", new JSONArray()));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HangoutCommentActivity.class).putExtra("hangout_memory_id", "7");
        HangoutCommentActivity screen = Robolectric.buildActivity(HangoutCommentActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.comments_recycler_view);
        HangoutTestSupport.waitFor(() -> screen.comments.size() == 1);
        View row = PingFeedTest.row(list, 0);
        TextView reply = row.findViewById(R.id.reply_news_feed_button);
        assertEquals("Reply", reply.getText().toString());
        assertTrue(reply.getWidth() > 0 && reply.isShown() && !row.findViewById(R.id.viewReply).isShown());
        reply.performClick();
        ((TextView) screen.editDialog.findViewById(R.id.commentEt)).setText("We trained for it");
        screen.editDialog.findViewById(R.id.submitTv).performClick();
        // As on a slow network, the comments come back only after the reply's answer is handled; they show once.
        for (int i = 0; i < 500 && server.store.table("hangout_memory_sub_comments").isEmpty(); i++) Thread.sleep(10);
        synchronized (server.store.table("hangout_memory_comments")) {
            HangoutTestSupport.waitFor(() -> "Reply posted.".equals(ShadowToast.getTextOfLatestToast()));
            HangoutTestSupport.settle();
        }
        HangoutTestSupport.waitFor(() -> screen.comments.size() > 0);
        HangoutTestSupport.settle();
        assertEquals(1, screen.comments.size());

        HangoutCommentActivity again = Robolectric.buildActivity(HangoutCommentActivity.class, intent).setup().get();
        HangoutTestSupport.waitFor(() -> again.comments.size() == 1 && again.comments.get(0).getSubComment().size() == 1);
        assertEquals("We trained for it", again.comments.get(0).getSubComment().get(0).getComment());
        assertEquals("Ravi Kumar", again.comments.get(0).getSubComment().get(0).getUserInfo().getName());
        list = again.findViewById(R.id.comments_recycler_view);
        TextView show = PingFeedTest.row(list, 0).findViewById(R.id.viewReply);
        TextView hide = PingFeedTest.row(list, 0).findViewById(R.id.hideReply);
        RecyclerView replies = PingFeedTest.row(list, 0).findViewById(R.id.subCommentRecyclerView);
        assertEquals("Show Replies (1)", show.getText().toString());
        assertTrue(show.isShown() && !replies.isShown());
        show.performClick();
        assertEquals("Hide Replies (1)", hide.getText().toString());
        assertTrue(hide.isShown() && replies.isShown());
        PingFeedTest.row(replies, 0).findViewById(R.id.deleteIv).performClick();
        HangoutTestSupport.waitFor(() -> again.comments.get(0).getSubComment().isEmpty());
        assertTrue(server.store.table("hangout_memory_sub_comments").isEmpty());
        assertEquals(1, server.store.table("hangout_memory_comments").size());
        // Reloaded, the row of the comment now without replies shows no replies section.
        again.sendBroadcast(new Intent("hangout_comment"));
        HangoutTestSupport.settle();
        HangoutTestSupport.waitFor(() -> again.comments.size() == 1);
        assertFalse(PingFeedTest.row(list, 0).findViewById(R.id.hideReply).isShown());
    }

    @Test
    public void aCommentWhoseWriterIsGoneShowsNoNameAndItsNameTapOpensNothing() throws Exception {
        server.store.table("hangout_memory_comments").add(new JSONObject().put("id", "" + server.store.nextId("hangout_memory_comments"))
                .put("experience_id", "").put("hangout_memory_id", "7").put("user_id", "" + friend.id).put("comment", "What a match")
                .put("type", "hangout_memory").put("time", "1765000000").put("sub_comment", new JSONArray()));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HangoutCommentActivity.class).putExtra("hangout_memory_id", "7");
        HangoutCommentActivity screen = Robolectric.buildActivity(HangoutCommentActivity.class, intent).setup().get();
        HangoutTestSupport.waitFor(() -> screen.comments.size() == 1);
        TextView name = PingFeedTest.row(screen.findViewById(R.id.comments_recycler_view), 0).findViewById(R.id.nameTextView);
        assertEquals("", name.getText().toString());
        name.performClick();
        assertNull(Shadows.shadowOf(screen).getNextStartedActivity());
    }
}
