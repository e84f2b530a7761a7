package com.fenlazo.dralevio.bag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlazo.dralevio.Activity.SouvenirCommentActivity;
import com.fenlazo.dralevio.Model.CommentModel;
import com.fenlazo.dralevio.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Store;

/** The user's own reply under a souvenir comment, edited and deleted through the shared reply paths. */
@RunWith(RobolectricTestRunner.class)
public class SouvenirReplyEditTest {
    BagTestSupport bag;
    Store.User friend;

    @Before
    public void setUp() {
        bag = new BagTestSupport();
        friend = BagTestSupport.user(bag.server, "Ken Sato");
    }

    @After
    public void tearDown() {
        bag.stop();
    }

    @Test
    public void editsAndDeletesOwnReply() throws Exception {
        String commentId = "" + bag.server.store.nextId("souvenir_comments");
        bag.server.store.table("souvenir_comments").add(new JSONObject().put("id", commentId).put("parent_id", "5")
                .put("user_id", "" + friend.id).put("comment", "Where did you buy it?").put("time", "1600000000"));
        JSONObject reply = new JSONObject().put("id", "" + bag.server.store.nextId("souvenir_sub_comments")).put("comments_id", commentId)
                .put("user_id", "" + bag.user.id).put("comment", "In Cusco").put("time", "1600000100");
        bag.server.store.table("souvenir_sub_comments").add(reply);

        SouvenirCommentActivity screen = Robolectric.buildActivity(SouvenirCommentActivity.class,
                new Intent().putExtra("souvenir_id", "5").putExtra("title", "Alpaca scarf")).setup().get();
        BagTestSupport.waitFor(() -> screen.comments.size() == 1);
        RecyclerView list = screen.findViewById(R.id.comments_recycler_view);
        View theirs = SouvenirCommentTest.row(list, 0);
        RecyclerView replies = theirs.findViewById(R.id.subComment_recycler_view);
        View mine = SouvenirCommentTest.row(replies, 0);
        assertTrue(mine.findViewById(R.id.edit_comment).isShown() && mine.findViewById(R.id.deleteIv).isShown());

        mine.findViewById(R.id.edit_comment).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((TextView) edit.findViewById(R.id.commentEt)).setText("In Cusco, at the market");
        edit.findViewById(R.id.submitTv).performClick();
        BagTestSupport.waitFor(() -> !edit.isShowing());
        assertEquals("In Cusco, at the market", reply.getString("comment"));

        SouvenirCommentTest.row(replies, 0).findViewById(R.id.deleteIv).performClick();
        BagTestSupport.waitFor(() -> ((CommentModel) screen.comments.get(0)).getSubComment().isEmpty());
        assertTrue(bag.server.store.table("souvenir_sub_comments").isEmpty());
        assertEquals(1, bag.server.store.table("souvenir_comments").size());
        // Bound again for the comment now without replies, the row shows none.
        list.getAdapter().notifyDataSetChanged();
        assertFalse(SouvenirCommentTest.row(list, 0).findViewById(R.id.subComment_recycler_view).isShown());
    }
}
