package com.fenlazo.dralevio.home;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.fenlazo.dralevio.Fragment.AllTaggedPostFragment;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.ExploreAllData;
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
        trip(1, "Goa with Meera", new JSONArray().put(me.id));
        trip(2, "Solo in Hampi", new JSONArray());
        server.store.table("pings").add(BackendServer.obj("id", "1", "user_id", "" + ravi.id, "message", "Coffee at Blue Tokai?",
                "location", "Pune", "lat", "18.5", "lng", "73.8", "type", "ping", "time", "2030-01-01 10:00:00",
                "like_count", "0", "comment_count", "0", "tags", new JSONArray().put(BackendServer.obj("id", "1",
                        "friend_id", "" + me.id, "ping_id", "1", "friend", BackendServer.obj("id", "" + me.id, "name", me.name, "profile_pic", ""))),
                "user", BackendServer.obj("id", "" + ravi.id, "name", ravi.name, "email", ravi.email, "profile_pic", "")));

        AllTaggedPostFragment tagged = FeedsTest.show(new AllTaggedPostFragment("user", ""));
        TestBackend.waitFor(() -> tagged.posts.size() == 2);
        // The ping is the newest; its kind is read as "message", as the feeds call pings.
        assertEquals("message", tagged.posts.get(0).getObject_type());
        assertEquals("Coffee at Blue Tokai?", tagged.posts.get(0).getPingAllData().getMessage());
        ExploreAllData trip = tagged.posts.get(1);
        assertEquals("Goa with Meera", trip.getTripAllData().getTitle());
        assertEquals(1, trip.getTripAllData().getTaggedPeoplesModels().size());
        TestBackend.settle();
        assertEquals("Goa with Meera", ((TextView) tagged.recyclerView.getChildAt(1).findViewById(android.R.id.text2)).getText().toString());

        // Page 2 is empty: the tab stops asking.
        tagged.loadPage(2);
        TestBackend.waitFor(() -> tagged.lastPage);
        assertEquals(2, tagged.friendsAdapter.getItemCount());
    }
}
