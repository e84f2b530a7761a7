package com.fenlazo.dralevio.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlazo.dralevio.Activity.FolowesTab.FollowListActivity;
import com.fenlazo.dralevio.Activity.FolowesTab.FollowersFragment;
import com.fenlazo.dralevio.Activity.FolowesTab.FollowingFragment;
import com.fenlazo.dralevio.Activity.FolowesTab.friend.FriendFollowListActivity;
import com.fenlazo.dralevio.Activity.FolowesTab.friend.FriendsFollowersFragment;
import com.fenlazo.dralevio.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.follow.RemoveFollowerListener;
import app.follow.UnfollowRemoveListener;
import backend.BackendServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class FollowListTest {

    BackendServer server;
    Store.User me, bob, carol;

    @Before
    public void setUp() {
        server = PeopleTestSupport.startBackend();
        me = PeopleTestSupport.user(server, "Mia Lopez");
        bob = PeopleTestSupport.user(server, "Bob Stone");
        carol = PeopleTestSupport.user(server, "Carol Diaz");
        follow(carol, me);
        follow(me, bob);
        follow(carol, bob);
        PeopleTestSupport.signIn(me);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    void follow(Store.User who, Store.User whom) {
        server.store.table("follows").add(BackendServer.obj("id", server.store.nextId("follows"), "user_id", who.id,
                "friend_id", whom.id, "status", "a", "time", Store.now()));
    }

    boolean follows(Store.User who, Store.User whom) {
        synchronized (server.store.table("follows")) {
            return server.store.table("follows").stream().anyMatch(f -> f.optInt("user_id") == who.id && f.optInt("friend_id") == whom.id);
        }
    }

    static <T extends Fragment> T page(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError(type.getSimpleName());
    }

    static TextView button(RecyclerView list, int row) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.follow);
    }

    static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.yes).performClick();
    }

    @Test
    public void myListsLoadAndRemoveAndUnfollowActOnTheServer() throws Exception {
        FollowListActivity lists = Robolectric.buildActivity(FollowListActivity.class).setup().get();
        FollowersFragment followers = page(lists, FollowersFragment.class);
        FollowingFragment following = page(lists, FollowingFragment.class);
        PeopleTestSupport.waitFor(() -> followers.users.size() == 1 && following.users.size() == 1);
        assertEquals("Carol Diaz", followers.users.get(0).getName());
        assertEquals("Bob Stone", following.users.get(0).getName());

        TextView remove = button(followers.recyclerView, 0);
        assertEquals("Remove", remove.getText().toString());
        remove.performClick();
        confirm();
        PeopleTestSupport.waitFor(() -> followers.adapter.getItemCount() == 0);
        assertFalse(follows(carol, me));

        TextView unfollow = button(following.recyclerView, 0);
        assertEquals("following", unfollow.getText().toString());
        unfollow.performClick();
        confirm();
        PeopleTestSupport.waitFor(() -> following.adapter.getItemCount() == 0);
        assertFalse(follows(me, bob));
    }

    @Test
    public void twoFollowersRemovedBeforeEitherReplyBothLeaveTheList() throws Exception {
        follow(bob, me);
        FollowListActivity lists = Robolectric.buildActivity(FollowListActivity.class).setup().get();
        FollowersFragment followers = page(lists, FollowersFragment.class);
        PeopleTestSupport.waitFor(() -> followers.users.size() == 2);
        // Both removals are confirmed before the first reply comes back.
        RemoveFollowerListener first = new RemoveFollowerListener(followers.adapter, 0);
        RemoveFollowerListener second = new RemoveFollowerListener(followers.adapter, 1);
        first.onResponse("{\"return\":true,\"message\":\"Removed.\"}");
        second.onResponse("{\"return\":true,\"message\":\"Removed.\"}");
        assertEquals(0, followers.adapter.getItemCount());
    }

    @Test
    public void twoFollowingsUnfollowedBeforeEitherReplyBothLeaveTheList() throws Exception {
        follow(me, carol);
        FollowListActivity lists = Robolectric.buildActivity(FollowListActivity.class).setup().get();
        FollowingFragment following = page(lists, FollowingFragment.class);
        PeopleTestSupport.waitFor(() -> following.adapter.getItemCount() == 2);
        String firstId = "" + following.adapter.users.get(0).getUserId(), secondId = "" + following.adapter.users.get(1).getUserId();
        // Rows 0 and 1 are both confirmed before the first reply comes back.
        UnfollowRemoveListener first = new UnfollowRemoveListener(following.adapter, "", firstId);
        UnfollowRemoveListener second = new UnfollowRemoveListener(following.adapter, "", secondId);
        first.onResponse("{\"return\":true,\"message\":\"Unfollowed.\"}");
        second.onResponse("{\"return\":true,\"message\":\"Unfollowed.\"}");
        assertEquals(0, following.adapter.getItemCount());
    }

    @Test
    public void aFriendsFollowerCanBeFollowedFromTheirList() throws Exception {
        Intent intent = new Intent().putExtra("friend_id", "" + bob.id).putExtra("name", bob.name);
        FriendFollowListActivity lists = Robolectric.buildActivity(FriendFollowListActivity.class, intent).setup().get();
        assertEquals("Bob Stone", ((TextView) lists.findViewById(R.id.titleTv)).getText().toString());
        FriendsFollowersFragment followers = page(lists, FriendsFollowersFragment.class);
        PeopleTestSupport.waitFor(() -> followers.followers.size() == 2);

        int carolRow = followers.followers.get(0).getUserId() == carol.id ? 0 : 1;
        TextView follow = button((RecyclerView) followers.getView().findViewById(R.id.folloersRecyclerview), carolRow);
        assertEquals("follow+", follow.getText().toString());
        follow.performClick();
        PeopleTestSupport.waitFor(() -> follows(me, carol));
        assertEquals("following", follow.getText().toString());

        TextView myRow = button((RecyclerView) followers.getView().findViewById(R.id.folloersRecyclerview), 1 - carolRow);
        assertEquals(View.GONE, myRow.getVisibility());
    }

    @Test
    public void aFollowOfAPrivateAccountWaitsAsARequest() throws Exception {
        carol.privacySetting = "y";
        Intent intent = new Intent().putExtra("friend_id", "" + bob.id).putExtra("name", bob.name);
        FriendFollowListActivity lists = Robolectric.buildActivity(FriendFollowListActivity.class, intent).setup().get();
        FriendsFollowersFragment followers = page(lists, FriendsFollowersFragment.class);
        PeopleTestSupport.waitFor(() -> followers.followers.size() == 2);
        int carolRow = followers.followers.get(0).getUserId() == carol.id ? 0 : 1;
        button((RecyclerView) followers.getView().findViewById(R.id.folloersRecyclerview), carolRow).performClick();
        PeopleTestSupport.waitFor(() -> follows(me, carol));

        FollowListActivity mine = Robolectric.buildActivity(FollowListActivity.class).setup().get();
        FollowingFragment following = page(mine, FollowingFragment.class);
        PeopleTestSupport.waitFor(() -> following.users.size() == 1);
        assertEquals("Bob Stone", following.users.get(0).getName());
    }
}
