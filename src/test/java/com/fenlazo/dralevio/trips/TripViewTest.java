package com.fenlazo.dralevio.trips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlazo.dralevio.Activity.CommentsActivity;
import com.fenlazo.dralevio.Activity.MySingleTripActivity;
import com.fenlazo.dralevio.Activity.TripFeedCommentActivity;
import com.fenlazo.dralevio.Activity.TripTimeLineActivity;
import com.fenlazo.dralevio.Model.CommentModel;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.google.android.material.textfield.TextInputEditText;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class TripViewTest {

    BackendServer server;
    Store.User me;

    @Before
    public void setUp() {
        server = TripTestSupport.startBackend();
        me = TripTestSupport.signedIn(server, "Ravi Kumar");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void opensATripThenItsTimeline() throws Exception {
        long now = System.currentTimeMillis() / 1000;
        JSONObject trip = TripTestSupport.addTrip(server, me, "Goa with family", now - 86400, now + 86400);
        server.store.table("memories").add(new JSONObject().put("id", 1).put("user_id", me.id).put("trip_id", trip.getInt("id"))
                .put("post_text", "Beach day").put("location", "Calangute").put("lat", "15.5").put("lng", "73.7")
                .put("time", "" + now).put("memory_doc", new JSONArray()));

        Intent open = new Intent(RuntimeEnvironment.getApplication(), MySingleTripActivity.class).putExtra("trip_id", trip.getString("id"));
        MySingleTripActivity single = Robolectric.buildActivity(MySingleTripActivity.class, open).setup().get();
        TripTestSupport.waitFor(() -> single.trips.size() == 1);
        assertEquals("Goa with family", single.trips.get(0).getTitle());

        row(single.recyclerView, 0).findViewById(R.id.memories).performClick();
        Intent timeline = shadowOf(single).getNextStartedActivity();
        assertEquals(TripTimeLineActivity.class.getName(), timeline.getComponent().getClassName());
        TripTimeLineActivity activity = Robolectric.buildActivity(TripTimeLineActivity.class, timeline).setup().get();
        TripTestSupport.waitFor(() -> activity.memories.size() == 1);
        assertEquals("Beach day", activity.memories.get(0).getPost_text());
        assertEquals("Goa with family", activity.tripTitle.getText().toString());
        activity.gridButton.performClick();
        assertEquals(activity.gridAdapter, activity.recyclerView.getAdapter());
        assertEquals(1, activity.gridAdapter.getItemCount());
    }

    /** A trip with a start and no end shows its start date and "-" for the end. */
    @Test
    public void aTripWithNoEndShowsItsStartDate() throws Exception {
        long now = System.currentTimeMillis() / 1000;
        JSONObject trip = TripTestSupport.addTrip(server, me, "Open ended", now, null);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MySingleTripActivity.class).putExtra("trip_id", trip.getString("id"));
        MySingleTripActivity single = Robolectric.buildActivity(MySingleTripActivity.class, open).setup().get();
        TripTestSupport.waitFor(() -> single.trips.size() == 1);
        View card = row(single.recyclerView, 0);
        assertEquals(MyUtils.getDate("" + now), ((TextView) card.findViewById(R.id.date_timetrip)).getText().toString());
        assertEquals("-", ((TextView) card.findViewById(R.id.dateEnd_timetrip)).getText().toString());
    }

    @Test
    public void commentsOnATrip() throws Exception {
        long now = System.currentTimeMillis() / 1000;
        JSONObject trip = TripTestSupport.addTrip(server, me, "Goa with family", now - 86400, now + 86400);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MySingleTripActivity.class).putExtra("trip_id", trip.getString("id"));
        MySingleTripActivity single = Robolectric.buildActivity(MySingleTripActivity.class, open).setup().get();
        TripTestSupport.waitFor(() -> single.trips.size() == 1);

        row(single.recyclerView, 0).findViewById(R.id.commentLayout).performClick();
        Intent comments = shadowOf(single).getNextStartedActivity();
        assertNotNull(comments);
        TripFeedCommentActivity activity = Robolectric.buildActivity(TripFeedCommentActivity.class, comments).setup().get();
        TripTestSupport.settle();
        TripFeedCommentActivity.commentText.setText("Lovely beaches");
        TripFeedCommentActivity.commentButton.performClick();
        TripTestSupport.waitFor(() -> activity.comments.size() == 1);
        assertEquals(1, server.store.table("trip_comments").size());
        assertEquals("Lovely beaches", server.store.table("trip_comments").get(0).getString("comment"));
    }

    TripFeedCommentActivity commentsOf(JSONObject trip) throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TripFeedCommentActivity.class)
                .putExtra("title", trip.getString("title")).putExtra("trip_id", trip.getString("id"));
        return Robolectric.buildActivity(TripFeedCommentActivity.class, open).setup().get();
    }

    View replyDialog(TripFeedCommentActivity activity, String text) throws Exception {
        RecyclerView list = activity.findViewById(R.id.comments_recycler_view);
        row(list, 0).findViewById(R.id.reply_news_feed_button).performClick();
        View dialog = activity.replyDialog.findViewById(R.id.commentEt).getRootView();
        ((TextInputEditText) dialog.findViewById(R.id.commentEt)).setText(text);
        dialog.findViewById(R.id.submitTv).performClick();
        return dialog;
    }

    @Test
    public void repliesToAComment() throws Exception {
        JSONObject trip = TripTestSupport.addTrip(server, me, "Goa with family", null, null);
        Store.User friend = TripTestSupport.user(server, "Asha Rao");
        server.store.table("trip_comments").add(new JSONObject().put("id", 1).put("trip_id", trip.getInt("id"))
                .put("user_id", friend.id).put("comment", "Which beach?").put("time", "" + System.currentTimeMillis() / 1000));
        TripFeedCommentActivity activity = commentsOf(trip);
        TripTestSupport.waitFor(() -> activity.comments.size() == 1);

        replyDialog(activity, "Palolem");
        TripTestSupport.waitFor(() -> activity.comments.size() == 1 && ((CommentModel) activity.comments.get(0)).getSubComment() != null
                && ((CommentModel) activity.comments.get(0)).getSubComment().size() == 1);
        assertEquals("Palolem", server.store.table("trip_sub_comments").get(0).getString("comment"));
        assertEquals(false, activity.replyDialog.isShowing());
    }

    @Test
    public void anEmptyReplyIsNotSent() throws Exception {
        JSONObject trip = TripTestSupport.addTrip(server, me, "Goa with family", null, null);
        server.store.table("trip_comments").add(new JSONObject().put("id", 1).put("trip_id", trip.getInt("id"))
                .put("user_id", me.id).put("comment", "Packing list?").put("time", "" + System.currentTimeMillis() / 1000));
        TripFeedCommentActivity activity = commentsOf(trip);
        TripTestSupport.waitFor(() -> activity.comments.size() == 1);

        View dialog = replyDialog(activity, "");
        TripTestSupport.settle();
        assertEquals("Enter text.", ((TextInputEditText) dialog.findViewById(R.id.commentEt)).getError().toString());
        assertEquals(0, server.store.table("trip_sub_comments").size());
    }

    /** CommentsActivity, the older comments screen of a trip, which no screen opens. */
    @Test
    public void theCommentsScreenListsAndPostsComments() throws Exception {
        JSONObject trip = TripTestSupport.addTrip(server, me, "Goa with family", null, null);
        Store.User friend = TripTestSupport.user(server, "Asha Rao");
        server.store.table("trip_comments").add(new JSONObject().put("id", 1).put("trip_id", trip.getInt("id"))
                .put("user_id", friend.id).put("comment", "Which beach?").put("time", "" + System.currentTimeMillis() / 1000));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CommentsActivity.class)
                .putExtra("title", "Goa with family").putExtra(CommentsActivity.TRIP_ID, trip.getString("id"));
        CommentsActivity activity = Robolectric.buildActivity(CommentsActivity.class, open).setup().get();
        TripTestSupport.waitFor(() -> activity.comments.size() == 1);
        CommentsActivity.commentText.setText("Palolem");
        CommentsActivity.commentButton.performClick();
        TripTestSupport.waitFor(() -> activity.comments.size() == 2);
        assertEquals("Palolem", server.store.table("trip_comments").get(1).getString("comment"));
    }
}
