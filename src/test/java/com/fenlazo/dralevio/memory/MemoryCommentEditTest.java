package com.fenlazo.dralevio.memory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlazo.dralevio.Activity.CommentsActivityExpMemory;
import com.fenlazo.dralevio.Activity.CommentsActivityMemory;
import com.fenlazo.dralevio.Model.CommentModel;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.TestBackend;
import com.google.android.material.textfield.TextInputEditText;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.Store;

/** Editing and deleting a memory comment, and replying to an experience comment (the shared comment paths). */
@RunWith(RobolectricTestRunner.class)
public class MemoryCommentEditTest {

    BackendServer server;
    Store.User me, friend;

    @Before
    public void setUp() {
        server = TestBackend.startBackend();
        me = TestBackend.user(server, "Asha Rao");
        friend = TestBackend.user(server, "Ravi Menon");
        TestBackend.signIn(me);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static void edit(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextInputEditText) dialog.findViewById(R.id.commentEt)).setText(text);
        dialog.findViewById(R.id.submitTv).performClick();
    }

    @Test
    public void editsAndDeletesOwnCommentOnAMemory() throws Exception {
        int id = server.store.nextId("memories");
        JSONObject memory = new JSONObject().put("id", id).put("user_id", friend.id).put("post_text", "Sunset at Vagator")
                .put("time", "1700000000").put("fligh_high_count", "0").put("comment_count", "0");
        server.store.table("memories").add(memory);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentsActivityMemory.class).putExtra("comment_id", "" + id);
        CommentsActivityMemory screen = Robolectric.buildActivity(CommentsActivityMemory.class, intent).setup().get();
        TestBackend.settle();
        CommentsActivityMemory.commentText.setText("Lovely colours");
        CommentsActivityMemory.commentButton.performClick();
        TestBackend.waitFor(() -> screen.comments.size() == 1);
        assertEquals("1", memory.getString("comment_count"));

        RecyclerView list = screen.findViewById(R.id.comments_recycler_view);
        TestBackend.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.moreLayout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.edit_card_view).performClick();
        edit("Lovely colours tonight");
        CommentModel shown = (CommentModel) screen.comments.get(0);
        TestBackend.waitFor(() -> "Lovely colours tonight".equals(shown.getComment()));
        assertEquals("Lovely colours tonight", server.store.table("memory_comments").get(0).getString("comment"));

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.moreLayout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_card_view).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestBackend.waitFor(screen.comments::isEmpty);
        assertTrue(server.store.table("memory_comments").isEmpty());
        // The memory's count goes back with the comment.
        assertEquals("0", memory.getString("comment_count"));
    }

    @Test
    public void repliesToAnExperienceComment() throws Exception {
        int id = server.store.nextId("experiences");
        server.store.table("experiences").add(new JSONObject().put("id", id).put("user_id", friend.id).put("post_text", "Street food walk"));
        JSONObject question = new JSONObject().put("id", "" + server.store.nextId("experience_comments")).put("experience_id", "" + id)
                .put("user_id", "" + friend.id).put("comment", "Which stall was best?").put("type", "comment").put("time", "1700000000");
        server.store.table("experience_comments").add(question);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentsActivityExpMemory.class).putExtra("comment_id", id);
        CommentsActivityExpMemory screen = Robolectric.buildActivity(CommentsActivityExpMemory.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.comments_recycler_view);
        TestBackend.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.reply_news_feed_button).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        edit("The dosa one");
        TestBackend.waitFor(() -> !dialog.isShowing());
        assertEquals("Reply posted.", ShadowToast.getTextOfLatestToast());
        JSONObject reply = server.store.table("experience_sub_comments").get(0);
        assertEquals("The dosa one", reply.getString("comment"));
        assertEquals(question.getString("id"), reply.getString("comments_id"));

        CommentsActivityExpMemory again = Robolectric.buildActivity(CommentsActivityExpMemory.class, intent).setup().get();
        TestBackend.waitFor(() -> again.comments.size() == 1);
        assertEquals("The dosa one", ((CommentModel) again.comments.get(0)).getSubComment().get(0).getComment());
    }

    @Test
    public void aReplyToACommentDeletedMeanwhileIsRefused() throws Exception {
        int id = server.store.nextId("experiences");
        server.store.table("experiences").add(new JSONObject().put("id", id).put("user_id", friend.id).put("post_text", "Street food walk"));
        server.store.table("experience_comments").add(new JSONObject().put("id", "" + server.store.nextId("experience_comments"))
                .put("experience_id", "" + id).put("user_id", "" + friend.id).put("comment", "Which stall?").put("time", "1700000000"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentsActivityExpMemory.class).putExtra("comment_id", id);
        CommentsActivityExpMemory screen = Robolectric.buildActivity(CommentsActivityExpMemory.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.comments_recycler_view);
        TestBackend.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        // Its writer deletes the comment while the list still shows it.
        server.store.table("experience_comments").clear();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.reply_news_feed_button).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        edit("The dosa one");
        TestBackend.waitFor(() -> "The selected comment id is invalid.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.isShowing());
        assertTrue(server.store.table("experience_sub_comments").isEmpty());
    }
}
