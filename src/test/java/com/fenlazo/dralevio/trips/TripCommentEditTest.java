package com.fenlazo.dralevio.trips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlazo.dralevio.Activity.TripFeedCommentActivity;
import com.fenlazo.dralevio.Model.CommentModel;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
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

/** Editing and deleting a comment and a reply from a trip's comment screen (the shared comment paths). */
@RunWith(RobolectricTestRunner.class)
public class TripCommentEditTest {

    BackendServer server;
    Store.User me, friend;
    JSONObject trip;

    @Before
    public void setUp() throws Exception {
        server = TripTestSupport.startBackend();
        friend = TripTestSupport.user(server, "Asha Rao");
        me = TripTestSupport.signedIn(server, "Ravi Kumar");
        trip = TripTestSupport.addTrip(server, me, "Goa with family", null, null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    JSONObject comment(Store.User by, String text) throws Exception {
        JSONObject row = new JSONObject().put("id", server.store.nextId("trip_comments")).put("trip_id", trip.getInt("id"))
                .put("user_id", by.id).put("comment", text).put("time", "" + System.currentTimeMillis() / 1000);
        server.store.table("trip_comments").add(row);
        return row;
    }

    TripFeedCommentActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TripFeedCommentActivity.class)
                .putExtra("title", trip.getString("title")).putExtra("trip_id", trip.getString("id"));
        TripFeedCommentActivity activity = Robolectric.buildActivity(TripFeedCommentActivity.class, intent).setup().get();
        TripTestSupport.waitFor(() -> activity.comments.size() == 1);
        return activity;
    }

    static View row(RecyclerView list, int position) throws Exception {
        TripTestSupport.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Types the text into the open edit dialog and sends it. */
    static void edit(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextInputEditText) dialog.findViewById(R.id.commentEt)).setText(text);
        dialog.findViewById(R.id.submitTv).performClick();
    }

    /** Opens the comment's more sheet and deletes it, saying Yes to the question. */
    static void delete(TripFeedCommentActivity activity) throws Exception {
        RecyclerView list = activity.findViewById(R.id.comments_recycler_view);
        row(list, 0).findViewById(R.id.moreLayout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_card_view).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void editsAndDeletesOwnComment() throws Exception {
        JSONObject mine = comment(me, "Packing list?");
        TripFeedCommentActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.comments_recycler_view);
        row(list, 0).findViewById(R.id.moreLayout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.edit_card_view).performClick();
        edit("Packing list for the beach?");
        CommentModel shown = (CommentModel) activity.comments.get(0);
        TripTestSupport.waitFor(() -> "Packing list for the beach?".equals(shown.getComment()));
        assertEquals("Packing list for the beach?", mine.getString("comment"));

        delete(activity);
        TripTestSupport.waitFor(activity.comments::isEmpty);
        assertTrue(server.store.table("trip_comments").isEmpty());
        assertEquals("Comment deleted.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editsAndDeletesOwnReply() throws Exception {
        JSONObject question = comment(friend, "Which beach?");
        JSONObject reply = new JSONObject().put("id", server.store.nextId("trip_sub_comments")).put("comments_id", question.getInt("id"))
                .put("user_id", me.id).put("comment", "Palolem").put("time", "" + System.currentTimeMillis() / 1000);
        server.store.table("trip_sub_comments").add(reply);
        // Reply ids come from the same sequence as comment ids, so the reply's id names no comment.
        assertTrue(reply.getInt("id") != question.getInt("id"));
        TripFeedCommentActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.comments_recycler_view);
        row(list, 0).findViewById(R.id.viewReply).performClick();
        RecyclerView replies = row(list, 0).findViewById(R.id.subCommentRecyclerView);
        row(replies, 0).findViewById(R.id.edit_comment).performClick();
        edit("Palolem, in the south");
        TripTestSupport.waitFor(() -> "Palolem, in the south".equals(reply.optString("comment")));
        TripTestSupport.waitFor(() -> "Palolem, in the south".equals(((CommentModel) activity.comments.get(0)).getSubComment().get(0).getComment()));

        row(replies, 0).findViewById(R.id.deleteIv).performClick();
        TripTestSupport.waitFor(() -> ((CommentModel) activity.comments.get(0)).getSubComment().isEmpty());
        assertTrue(server.store.table("trip_sub_comments").isEmpty());
        assertEquals(1, server.store.table("trip_comments").size());
    }

    /** The screen shows the menu of a comment it thinks is the user's; the server deletes only its writer's. */
    @Test
    public void someoneElsesCommentIsNotDeleted() throws Exception {
        comment(me, "Packing list?");
        TripFeedCommentActivity activity = open();
        // Another account signs in on the phone while the list still shows the first one's comment.
        MyApplication.sharedPreferences.setKey("apiToken", friend.apiToken);
        delete(activity);
        TripTestSupport.waitFor(() -> "This comment is not yours.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, activity.comments.size());
        assertEquals(1, server.store.table("trip_comments").size());
    }
}
