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
import com.fenlazo.dralevio.Activity.Visa.TalraRenActivity;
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

import java.util.List;

import backend.Store;

/** The comments on a souvenir and on a visa stamp: listed with their replies, added, edited, replied to and deleted. */
@RunWith(RobolectricTestRunner.class)
public class SouvenirCommentTest {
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

    JSONObject comment(String table, String id, String parent, int userId, String text) throws Exception {
        JSONObject row = new JSONObject().put("id", id).put("parent_id", parent).put("user_id", "" + userId)
                .put("comment", text).put("time", "1600000000");
        bag.server.store.table(table).add(row);
        return row;
    }

    static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void listsAddsAndEditsTheCommentsOfASouvenir() throws Exception {
        comment("souvenir_comments", "101", "5", friend.id, "Where did you buy it?");
        JSONObject mine = comment("souvenir_comments", "102", "5", bag.user.id, "Cusco market");
        comment("souvenir_comments", "103", "6", friend.id, "Another souvenir");
        bag.server.store.table("souvenir_sub_comments").add(new JSONObject().put("id", "101").put("comments_id", "102")
                .put("user_id", "" + friend.id).put("comment", "Nice!").put("time", "1600000100"));

        SouvenirCommentActivity screen = Robolectric.buildActivity(SouvenirCommentActivity.class,
                new Intent().putExtra("souvenir_id", "5").putExtra("title", "Alpaca scarf")).setup().get();
        BagTestSupport.waitFor(() -> screen.comments.size() == 2);
        assertEquals("Alpaca scarf", ((TextView) screen.findViewById(R.id.titleTv)).getText().toString());
        RecyclerView list = screen.findViewById(R.id.comments_recycler_view);
        View theirs = row(list, 0);
        assertEquals("Ken Sato", ((TextView) theirs.findViewById(R.id.comm_name_text_view)).getText().toString());
        assertEquals(View.GONE, theirs.findViewById(R.id.editLayout).getVisibility());
        View own = row(list, 1);
        assertEquals(View.VISIBLE, own.findViewById(R.id.editLayout).getVisibility());
        assertEquals("Show Replies (1)", ((TextView) own.findViewById(R.id.replies_show_hide_text_view)).getText().toString());

        SouvenirCommentActivity.commentText.setText("It was cold there");
        SouvenirCommentActivity.commentButton.performClick();
        BagTestSupport.waitFor(() -> screen.comments.size() == 3);
        assertEquals("It was cold there", ((CommentModel) screen.comments.get(2)).getComment());
        JSONObject added = bag.server.store.table("souvenir_comments").get(3);
        assertEquals("5", added.getString("parent_id"));
        assertEquals("" + bag.user.id, added.getString("user_id"));
        assertEquals("", SouvenirCommentActivity.commentText.getText().toString());

        own.findViewById(R.id.editLayout).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((TextView) edit.findViewById(R.id.commentEt)).setText("  Cusco market, by the plaza ");
        edit.findViewById(R.id.submitTv).performClick();
        BagTestSupport.waitFor(() -> !edit.isShowing());
        assertEquals("Cusco market, by the plaza", mine.getString("comment"));
        assertEquals("Cusco market, by the plaza", ((CommentModel) screen.comments.get(1)).getComment());
    }

    @Test
    public void aReplyIsPostedUnderItsCommentAndItsRowCloses() throws Exception {
        comment("souvenir_comments", "101", "5", friend.id, "Where did you buy it?");
        SouvenirCommentActivity screen = Robolectric.buildActivity(SouvenirCommentActivity.class,
                new Intent().putExtra("souvenir_id", "5").putExtra("title", "Alpaca scarf")).setup().get();
        BagTestSupport.waitFor(() -> screen.comments.size() == 1);
        View theirs = row(screen.findViewById(R.id.comments_recycler_view), 0);
        theirs.findViewById(R.id.reply_news_feed_button).performClick();
        View replyRow = theirs.findViewById(R.id.subCommentLayout);
        assertEquals(View.VISIBLE, replyRow.getVisibility());
        ((TextView) theirs.findViewById(R.id.subCommentEt)).setText("In Cusco");
        theirs.findViewById(R.id.subCommentSendTv).performClick();
        BagTestSupport.waitFor(() -> replyRow.getVisibility() == View.GONE);
        JSONObject reply = bag.server.store.table("souvenir_sub_comments").get(0);
        assertEquals("101", reply.getString("comments_id"));
        assertEquals("In Cusco", reply.getString("comment"));
    }

    @Test
    public void aVisaStampsCommentsArePostedAndTheWritersOwnDeleted() throws Exception {
        comment("visa_comments", "101", "9", friend.id, "Safe travels");
        TalraRenActivity screen = Robolectric.buildActivity(TalraRenActivity.class,
                new Intent().putExtra("visa_id", "9").putExtra("title", "Japan")).setup().get();
        BagTestSupport.waitFor(() -> screen.comments.size() == 1);

        TalraRenActivity.commentText.setText("  Thanks! ");
        TalraRenActivity.commentButton.performClick();
        BagTestSupport.waitFor(() -> screen.comments.size() == 2);
        List<JSONObject> rows = bag.server.store.table("visa_comments");
        assertEquals("Thanks!", rows.get(1).getString("comment"));
        assertEquals("9", ((CommentModel) screen.comments.get(1)).getTripId());

        View own = row(screen.findViewById(R.id.comments_recycler_view), 1);
        own.findViewById(R.id.deleteLayout).performClick();
        BagTestSupport.waitFor(() -> screen.comments.size() == 1);
        assertEquals(1, rows.size());
        assertEquals("Safe travels", rows.get(0).getString("comment"));
    }

    @Test
    public void anEmptyVisaCommentIsRefusedWithoutSending() throws Exception {
        TalraRenActivity screen = Robolectric.buildActivity(TalraRenActivity.class,
                new Intent().putExtra("visa_id", "9").putExtra("title", "Japan")).setup().get();
        BagTestSupport.waitFor(() -> screen.noDataText.getVisibility() == View.VISIBLE);
        TalraRenActivity.commentButton.performClick();
        BagTestSupport.settle();
        assertEquals("Enter comment", TalraRenActivity.commentText.getError().toString());
        assertTrue(bag.server.store.table("visa_comments").isEmpty());
        assertFalse(screen.comments.size() > 0);
    }
}
