package com.fenlazo.dralevio.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlazo.dralevio.Activity.FolowesTab.AllFollowSuggetionActivity;
import com.fenlazo.dralevio.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;
import backend.Store;

/** All follow suggestions: the users I don't follow, followed and unfollowed from their rows. */
@RunWith(RobolectricTestRunner.class)
public class AllFollowSuggestionTest {

    BackendServer server;
    Store.User me, bob, carol;

    @Before
    public void setUp() {
        server = PeopleTestSupport.startBackend();
        me = PeopleTestSupport.user(server, "Mia Lopez");
        bob = PeopleTestSupport.user(server, "Bob Stone");
        carol = PeopleTestSupport.user(server, "Carol Diaz");
        carol.country = "Chile";
        server.store.table("trips").add(BackendServer.obj("id", 1, "user_id", carol.id, "title", "Andes"));
        server.store.table("follows").add(BackendServer.obj("id", server.store.nextId("follows"), "user_id", me.id,
                "friend_id", bob.id, "status", "a", "time", Store.now()));
        PeopleTestSupport.signIn(me);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    boolean follows(Store.User who, Store.User whom) {
        synchronized (server.store.table("follows")) {
            return server.store.table("follows").stream().anyMatch(f -> f.optInt("user_id") == who.id && f.optInt("friend_id") == whom.id);
        }
    }

    @Test
    public void followsAndUnfollowsASuggestedUser() throws Exception {
        AllFollowSuggetionActivity screen = Robolectric.buildActivity(AllFollowSuggetionActivity.class).setup().get();
        PeopleTestSupport.waitFor(() -> screen.suggestions.size() == 1);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        TextView follow = FollowListTest.button(list, 0);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Carol Diaz", ((TextView) row.findViewById(R.id.followername)).getText().toString());
        assertEquals("Chile", ((TextView) row.findViewById(R.id.location)).getText().toString());
        assertEquals("1 Trips", ((TextView) row.findViewById(R.id.trips)).getText().toString());

        assertEquals("Follow+", follow.getText().toString());
        follow.performClick();
        assertEquals("Following", follow.getText().toString());
        PeopleTestSupport.waitFor(() -> follows(me, carol));

        follow.performClick();
        FollowListTest.confirm();
        PeopleTestSupport.waitFor(() -> !follows(me, carol));
        assertEquals("Follow+", follow.getText().toString());
        assertFalse(follows(me, carol));
    }

    @Test
    public void noInTheUnfollowDialogKeepsFollowing() throws Exception {
        AllFollowSuggetionActivity screen = Robolectric.buildActivity(AllFollowSuggetionActivity.class).setup().get();
        PeopleTestSupport.waitFor(() -> screen.suggestions.size() == 1);
        TextView follow = FollowListTest.button(screen.findViewById(R.id.recyclerView), 0);
        follow.performClick();
        PeopleTestSupport.waitFor(() -> follows(me, carol));

        // "No" keeps the follow, so the label still says so and a next tap asks again.
        follow.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.no).performClick();
        assertEquals("Following", follow.getText().toString());
        assertTrue(follows(me, carol));
    }
}
