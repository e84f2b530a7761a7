package com.fenlazo.dralevio.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fenlazo.dralevio.Activity.FolowesTab.FollowListActivity;
import com.fenlazo.dralevio.Activity.FolowesTab.FollowingFragment;
import com.fenlazo.dralevio.Activity.FriendProfileActivity;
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

/** A friend's profile opened from my following list: its follow state from the server, and unfollowing there. */
@RunWith(RobolectricTestRunner.class)
public class FriendProfileFollowTest {

    BackendServer server;
    Store.User me, bob;

    @Before
    public void setUp() {
        server = PeopleTestSupport.startBackend();
        me = PeopleTestSupport.user(server, "Mia Lopez");
        bob = PeopleTestSupport.user(server, "Bob Stone");
        PeopleTestSupport.signIn(me);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    void follow(Store.User who, Store.User whom, String status) {
        server.store.table("follows").add(BackendServer.obj("id", server.store.nextId("follows"), "user_id", who.id,
                "friend_id", whom.id, "status", status, "time", Store.now()));
    }

    boolean follows(Store.User who, Store.User whom) {
        synchronized (server.store.table("follows")) {
            return server.store.table("follows").stream().anyMatch(f -> f.optInt("user_id") == who.id && f.optInt("friend_id") == whom.id);
        }
    }

    FriendProfileActivity profile(Intent intent) {
        return Robolectric.buildActivity(FriendProfileActivity.class, intent).setup().get();
    }

    @Test
    public void unfollowsAFriendFromTheProfileOpenedInTheFollowingList() throws Exception {
        follow(me, bob, "a");
        FollowListActivity lists = Robolectric.buildActivity(FollowListActivity.class).setup().get();
        FollowingFragment following = FollowListTest.page(lists, FollowingFragment.class);
        PeopleTestSupport.waitFor(() -> following.users.size() == 1);
        FollowListTest.button(following.recyclerView, 0);
        following.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(lists).getNextStartedActivity();
        assertEquals(FriendProfileActivity.class.getName(), opened.getComponent().getClassName());

        FriendProfileActivity profile = profile(opened);
        assertEquals("Bob Stone", profile.nameText.getText().toString());
        PeopleTestSupport.waitFor(() -> "a".equals(profile.friendGroup));
        assertEquals("Following", profile.followButton.getText().toString());

        profile.followButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertEquals("Follow", profile.followButton.getText().toString());
        PeopleTestSupport.waitFor(() -> !follows(me, bob));
    }

    @Test
    public void aRequestWaitingOnAPrivateAccountShowsAsRequested() throws Exception {
        bob.privacySetting = "y";
        follow(me, bob, "p");
        Intent intent = new Intent().putExtra("user_id", "" + me.id).putExtra("friend_id", "" + bob.id)
                .putExtra("name", bob.name).putExtra("profile_pic", "");
        FriendProfileActivity profile = profile(intent);
        PeopleTestSupport.waitFor(() -> "p".equals(profile.friendGroup));
        assertEquals("y", profile.privacySetting);
        // The follow check runs twice on opening (create and resume); each answer sets "Follow" until
        // the user details that it asks for next arrive.
        PeopleTestSupport.settle();
        PeopleTestSupport.waitFor(() -> "Requested".equals(profile.followButton.getText().toString()));
        // "Requested" is neither Follow nor Following: a tap sends nothing.
        profile.followButton.performClick();
        PeopleTestSupport.settle();
        assertEquals("p", server.store.table("follows").get(0).optString("status"));
        assertFalse(follows(bob, me));
    }

    @Test
    public void theBlueTickFollowsTheFriendsVerifyStatus() throws Exception {
        bob.verifyStatus = 1;
        Intent intent = new Intent().putExtra("user_id", "" + me.id).putExtra("friend_id", "" + bob.id)
                .putExtra("name", bob.name).putExtra("profile_pic", "");
        FriendProfileActivity profile = profile(intent);
        PeopleTestSupport.waitFor(() -> profile.blueTick.getVisibility() == android.view.View.VISIBLE);
        bob.verifyStatus = 0;
        profile.checkverfify();
        PeopleTestSupport.waitFor(() -> profile.blueTick.getVisibility() == android.view.View.GONE);
    }
}
