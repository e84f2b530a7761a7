package com.fenlazo.dralevio.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.TripFeedCommentActivity;
import com.fenlazo.dralevio.Fragment.AllTaggedPostFragment;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.ExploreAllData;
import com.fenlazo.dralevio.MyAdapter.MyFriendsFiveAdapternew;
import com.fenlazo.dralevio.TestBackend;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import backend.Store;

/** The profile home's "Tagged" tab (AllTaggedPostFragment): the posts the user is tagged in, newest first. */
@RunWith(RobolectricTestRunner.class)
public class TaggedPostsTest {

    BackendServer server;
    Store.User me, ravi;

    @Before
    public void setUp() {
        server = TestBackend.startBackend();
        me = TestBackend.user(server, "Meera Nair");
        ravi = TestBackend.user(server, "Ravi Kumar");
        TestBackend.signIn(me);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    void trip(int id, String title, JSONArray tagged) {
        server.store.table("trips").add(BackendServer.obj("id", id, "user_id", ravi.id, "title", title, "trip_category", "1",
                "start_location", "Pune", "end_location", "Goa", "start_time", "1767000000", "end_time", "1767300000",
                "time", "" + (1700000000 + id), "tagged", tagged));
    }

    @Test
    public void theTaggedTabListsTheTripsAndPingsTheUserIsTaggedIn() throws Exception {
        // Tagged in nothing yet: the tab shows its empty text.
        AllTaggedPostFragment none = FeedsTest.show(new AllTaggedPostFragment("user", ""));
        TestBackend.waitFor(() -> none.lastPage);
        assertEquals(View.VISIBLE, none.emptyText.getVisibility());

        trip(1, "Goa with Meera", new JSONArray().put(me.id));
        trip(2, "Solo in Hampi", new JSONArray());
        trip(3, "Hampi with Meera", new JSONArray().put(me.id));
        server.store.table("pings").add(BackendServer.obj("id", "1", "user_id", "" + ravi.id, "message", "Coffee at Blue Tokai?",
                "location", "Pune", "lat", "18.5", "lng", "73.8", "type", "ping", "time", "2030-01-01 10:00:00",
                "like_count", "0", "comment_count", "0", "tags", new JSONArray().put(BackendServer.obj("id", "1",
                        "friend_id", "" + me.id, "ping_id", "1", "friend", BackendServer.obj("id", "" + me.id, "name", me.name, "profile_pic", ""))),
                "user", BackendServer.obj("id", "" + ravi.id, "name", ravi.name, "email", ravi.email, "profile_pic", "")));

        AllTaggedPostFragment tagged = FeedsTest.show(new AllTaggedPostFragment("user", ""));
        TestBackend.waitFor(() -> tagged.posts.size() == 3);
        // The ping is the newest; its kind is read as "message", as the feeds call pings.
        assertEquals("message", tagged.posts.get(0).getObject_type());
        assertEquals(1, tagged.posts.get(2).getTripAllData().getTaggedPeoplesModels().size());
        TestBackend.settle();
        MyFriendsFiveAdapternew.MessageViewHolder ping = (MyFriendsFiveAdapternew.MessageViewHolder) tagged.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("Coffee at Blue Tokai?", ping.messageText.getText().toString());
        assertEquals("Ravi Kumar", ping.nameText.getText().toString());
        tagged.recyclerView.scrollToPosition(1);
        TestBackend.waitFor(() -> tagged.recyclerView.findViewHolderForAdapterPosition(1) instanceof MyFriendsFiveAdapternew.AllMemoryHolderTwo);
        MyFriendsFiveAdapternew.AllMemoryHolderTwo trip = (MyFriendsFiveAdapternew.AllMemoryHolderTwo) tagged.recyclerView.findViewHolderForAdapterPosition(1);
        assertEquals("Hampi with Meera", trip.titleText.getText().toString());
        assertEquals("Ravi Kumar", trip.nameText.getText().toString());
        assertEquals(View.GONE, tagged.emptyText.getVisibility());

        // Fly High on the trip reaches the server; its comment control opens the trip's comments.
        trip.likeImage.performClick();
        TestBackend.waitFor(() -> server.store.table("trip_likes").size() == 1);
        assertEquals(3, server.store.table("trip_likes").get(0).optInt("trip_id"));
        trip.commentLayout.performClick();
        Intent comments = shadowOf(tagged.getActivity()).getNextStartedActivity();
        assertEquals(TripFeedCommentActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals("3", comments.getStringExtra("trip_id"));

        // Page 2 is empty: the tab stops asking.
        tagged.loadPage(2);
        TestBackend.waitFor(() -> tagged.lastPage);
        assertEquals(3, tagged.friendsAdapter.getItemCount());
    }

    @Test
    public void aTaggedPostOfAKindTheTabDoesNotKnowShowsAsAnEmptyRow() throws Exception {
        trip(1, "Goa with Meera", new JSONArray().put(me.id));
        AllTaggedPostFragment tagged = FeedsTest.show(new AllTaggedPostFragment("user", ""));
        TestBackend.waitFor(() -> tagged.posts.size() == 1);
        ExploreAllData story = new ExploreAllData();
        story.setObject_type("story");
        tagged.posts.add(0, story);
        tagged.friendsAdapter.notifyDataSetChanged();
        // A screen tall enough for every row.
        tagged.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        tagged.recyclerView.layout(0, 0, 480, 4000);
        MyFriendsFiveAdapternew.AllMemoryHolderTwo trip = (MyFriendsFiveAdapternew.AllMemoryHolderTwo) tagged.recyclerView.findViewHolderForAdapterPosition(1);
        assertEquals("Goa with Meera", trip.titleText.getText().toString());
    }
}
