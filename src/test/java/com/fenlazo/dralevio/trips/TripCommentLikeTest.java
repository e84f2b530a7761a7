package com.fenlazo.dralevio.trips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlazo.dralevio.Activity.TripFeedCommentActivity;
import com.fenlazo.dralevio.Model.CommentModel;
import com.fenlazo.dralevio.R;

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

/** Flying high (liking) a trip comment on TripFeedCommentActivity, and taking it back. */
@RunWith(RobolectricTestRunner.class)
public class TripCommentLikeTest {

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

    TripFeedCommentActivity open(JSONObject trip) throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TripFeedCommentActivity.class)
                .putExtra("title", trip.getString("title")).putExtra("trip_id", trip.getString("id"));
        TripFeedCommentActivity activity = Robolectric.buildActivity(TripFeedCommentActivity.class, open).setup().get();
        TripTestSupport.waitFor(() -> activity.comments.size() == 1);
        return activity;
    }

    static TextView count(TripFeedCommentActivity activity) {
        return TripViewTest.row(activity.findViewById(R.id.comments_recycler_view), 0).findViewById(R.id.highflyTv);
    }

    @Test
    public void aLikedCommentShowsItsCountAndStaysLikedOnReopening() throws Exception {
        JSONObject trip = TripTestSupport.addTrip(server, me, "Goa with family", null, null);
        Store.User friend = TripTestSupport.user(server, "Asha Rao");
        server.store.table("trip_comments").add(new JSONObject().put("id", 1).put("trip_id", trip.getInt("id"))
                .put("user_id", friend.id).put("comment", "Which beach?").put("time", "" + System.currentTimeMillis() / 1000));
        TripFeedCommentActivity activity = open(trip);
        RecyclerView list = activity.findViewById(R.id.comments_recycler_view);
        TripViewTest.row(list, 0).findViewById(R.id.highFlyLayout).performClick();
        TripTestSupport.waitFor(() -> ((CommentModel) activity.comments.get(0)).isCommentLike());
        assertEquals("1 Flying High ", count(activity).getText().toString());
        assertEquals(1, server.store.table("trip_comment_likes").size());

        TripFeedCommentActivity reopened = open(trip);
        assertTrue(((CommentModel) reopened.comments.get(0)).isCommentLike());
        assertEquals("1 Flying High ", count(reopened).getText().toString());

        TripViewTest.row(reopened.findViewById(R.id.comments_recycler_view), 0).findViewById(R.id.highFlyLayout).performClick();
        TripTestSupport.waitFor(() -> !((CommentModel) reopened.comments.get(0)).isCommentLike());
        assertEquals("0 Flying High ", count(reopened).getText().toString());
        assertEquals(0, server.store.table("trip_comment_likes").size());
    }
}
