package com.fenlazo.dralevio.muse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlazo.dralevio.Activity.MuseFeedCommentActivity;
import com.fenlazo.dralevio.Model.CommentModel;
import com.fenlazo.dralevio.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

/** The user's own comment on a muse, edited and deleted through the shared comment paths. */
@RunWith(RobolectricTestRunner.class)
public class MuseCommentEditTest {
    MuseTestSupport support;
    int museId;

    @Before
    public void setUp() {
        support = new MuseTestSupport();
        museId = support.server.store.nextId("muses");
        support.server.store.table("muses").add(BackendServer.obj("id", museId, "user_id", support.addUser("Ravi Kumar").id,
                "title", "Backwaters at dawn", "type", "i", "photo", "uploads/muse/1.png", "time", "" + System.currentTimeMillis() / 1000));
    }

    @After
    public void tearDown() {
        support.stop();
    }

    @Test
    public void editsAndDeletesOwnComment() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MuseFeedCommentActivity.class)
                .putExtra("title", "Backwaters at dawn").putExtra("trip_id", "" + museId);
        MuseFeedCommentActivity screen = Robolectric.buildActivity(MuseFeedCommentActivity.class, open).setup().get();
        MuseTestSupport.settle();
        MuseFeedCommentActivity.commentText.setText("Lovely light");
        MuseFeedCommentActivity.commentButton.performClick();
        MuseTestSupport.waitFor(() -> screen.comments.size() == 1);

        RecyclerView list = screen.findViewById(R.id.comments_recycler_view);
        MuseTestSupport.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.moreLayout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.edit_card_view).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((TextView) edit.findViewById(R.id.commentEt)).setText("Lovely morning light");
        edit.findViewById(R.id.submitTv).performClick();
        CommentModel shown = (CommentModel) screen.comments.get(0);
        MuseTestSupport.waitFor(() -> "Lovely morning light".equals(shown.getComment()));
        assertEquals("Lovely morning light", support.server.store.table("muse_comments").get(0).getString("comment"));

        MuseTestSupport.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.moreLayout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_card_view).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        MuseTestSupport.waitFor(screen.comments::isEmpty);
        assertTrue(support.server.store.table("muse_comments").isEmpty());
    }
}
