package com.fenlazo.dralevio.hub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.TestBackend;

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

/** A friend's profile as the people lists open it, and following the friend from it. */
@RunWith(RobolectricTestRunner.class)
public class FriendProfileActivityTest {

    BackendServer server;
    Store.User me, friend;

    @Before
    public void setUp() {
        server = TestBackend.startBackend();
        me = TestBackend.user(server, "Asha Rao");
        friend = TestBackend.user(server, "Ravi Kumar");
        TestBackend.signIn(me);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    FriendProfileActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FriendProfileActivity.class);
        intent.putExtra("user_id", "" + me.id);
        intent.putExtra("friend_id", "" + friend.id);
        intent.putExtra("name", friend.name);
        intent.putExtra("profile_pic", "");
        return Robolectric.buildActivity(FriendProfileActivity.class, intent).setup().get();
    }

    boolean follows(int user, int followed) {
        for (JSONObject f : server.store.table("follows"))
            if (f.optInt("user_id") == user && f.optInt("friend_id") == followed) return true;
        return false;
    }

    @Test
    public void followsTheFriendFromTheProfile() throws Exception {
        FriendProfileActivity profile = open();
        assertEquals("Ravi Kumar", profile.nameText.getText().toString());
        // The follow state comes from the server before the button acts.
        TestBackend.waitFor(() -> profile.followButton.getText().toString().equals("Follow"));

        profile.followButton.performClick();
        assertEquals("Following", profile.followButton.getText().toString());
        TestBackend.waitFor(() -> follows(me.id, friend.id));
        assertTrue(follows(me.id, friend.id));
    }
}
