package com.fenlazo.dralevio.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenlazo.dralevio.Activity.FriendFriendActivity;
import com.fenlazo.dralevio.Activity.FriendsActivity;
import com.fenlazo.dralevio.Activity.HomeActivity;
import com.fenlazo.dralevio.Fragment.MyFriendsFragment;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class FriendsListTest {

    BackendServer server;
    Store.User me;

    @Before
    public void setUp() {
        server = PeopleTestSupport.startBackend();
        me = PeopleTestSupport.user(server, "Mia Lopez");
        PeopleTestSupport.signIn(me);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    void befriend(Store.User a, Store.User b) {
        server.store.table("friend_requests").add(BackendServer.obj("id", "" + server.store.nextId("friend_requests"),
                "user_id", a.id, "friend_id", b.id, "status", "a", "time", Store.now()));
    }

    boolean friends(Store.User a, Store.User b) {
        synchronized (server.store.table("friend_requests")) {
            return server.store.table("friend_requests").stream().anyMatch(r -> r.optInt("user_id") == a.id && r.optInt("friend_id") == b.id
                    || r.optInt("user_id") == b.id && r.optInt("friend_id") == a.id);
        }
    }

    static void layout(RecyclerView list, int height) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, height);
    }

    @Test
    public void friendsOpenFromTheDrawerPageFromTheServerAndOneIsRemoved() throws Exception {
        Store.User first = null;
        for (int i = 0; i < 12; i++) {
            Store.User friend = PeopleTestSupport.user(server, "Friend " + (char) ('A' + i));
            if (i % 2 == 0) befriend(me, friend);
            else befriend(friend, me);
            if (first == null) first = friend;
        }
        long now = System.currentTimeMillis() / 1000;
        server.store.table("trips").add(BackendServer.obj("id", server.store.nextId("trips"), "user_id", first.id, "title", "Goa",
                "trip_category", "1", "cover_img", "", "start_location", "Pune", "end_location", "Goa", "start_lat", "18.5", "start_lng", "73.8",
                "end_lat", "15.3", "end_lng", "74.1", "city", "Panaji", "state", "Goa", "country", "India",
                "start_time", "" + (now - 3600), "end_time", "" + (now + 86400), "parent_id", "0", "time", "" + now));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.drawer_friends).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(FriendsActivity.class.getName(), next.getComponent().getClassName());

        FriendsActivity screen = Robolectric.buildActivity(FriendsActivity.class, next).setup().get();
        MyFriendsFragment tab = FollowListTest.page(screen, MyFriendsFragment.class);
        PeopleTestSupport.waitFor(() -> tab.friendsList.size() == 10);
        assertEquals("My Friends (10)", FriendsActivity.titleTv.getText().toString());

        RecyclerView list = tab.getView().findViewById(R.id.my_friends_recycler_view);
        layout(list, 300);
        list.scrollBy(0, 5000);
        PeopleTestSupport.waitFor(() -> tab.friendsList.size() == 12);
        assertEquals(2, tab.page);

        layout(list, 300);
        list.scrollToPosition(0);
        layout(list, 300);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Friend A", ((TextView) row.findViewById(R.id.friend_name_text_view)).getText().toString());
        row.findViewById(R.id.options_friends_button).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView trips = sheet.findViewById(R.id.recyclerView);
        PeopleTestSupport.waitFor(() -> trips.getAdapter().getItemCount() == 1);
        layout(trips, 800);
        assertEquals("Goa", ((TextView) trips.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.trip_tittle_text_view)).getText().toString());
        sheet.findViewById(R.id.unfriend_button).performClick();
        Store.User removed = first;
        PeopleTestSupport.waitFor(() -> !friends(me, removed));
        PeopleTestSupport.waitFor(() -> "Friend removed.".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void removingSomeoneWhoIsNoLongerAFriendTellsTheServersAnswer() throws Exception {
        Store.User bob = PeopleTestSupport.user(server, "Bob Stone");
        befriend(bob, me);
        FriendsActivity screen = Robolectric.buildActivity(FriendsActivity.class).setup().get();
        MyFriendsFragment tab = FollowListTest.page(screen, MyFriendsFragment.class);
        PeopleTestSupport.waitFor(() -> tab.friendsList.size() == 1);
        RecyclerView list = tab.getView().findViewById(R.id.my_friends_recycler_view);
        layout(list, 800);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.options_friends_button).performClick();
        server.store.table("friend_requests").clear();
        ShadowDialog.getLatestDialog().findViewById(R.id.unfriend_button).performClick();
        PeopleTestSupport.waitFor(() -> "You are not friends.".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theOptionsOfASearchedFriendActOnThatFriend() throws Exception {
        Store.User ann = PeopleTestSupport.user(server, "Ann Lee"), ben = PeopleTestSupport.user(server, "Ben Cruz");
        befriend(me, ann);
        befriend(ben, me);
        FriendsActivity screen = Robolectric.buildActivity(FriendsActivity.class).setup().get();
        MyFriendsFragment tab = FollowListTest.page(screen, MyFriendsFragment.class);
        PeopleTestSupport.waitFor(() -> tab.friendsList.size() == 2);
        ((EditText) tab.getView().findViewById(R.id.search_edit_text)).setText("ben");
        PeopleTestSupport.waitFor(() -> tab.adapter.getItemCount() == 1);
        RecyclerView list = tab.getView().findViewById(R.id.my_friends_recycler_view);
        layout(list, 800);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.options_friends_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.unfriend_button).performClick();
        PeopleTestSupport.waitFor(() -> !friends(me, ben));
        assertTrue(friends(me, ann));
    }

    @Test
    public void aFriendsFriendsListAndItsSearch() throws Exception {
        Store.User bob = PeopleTestSupport.user(server, "Bob Stone"), carol = PeopleTestSupport.user(server, "Carol Diaz"),
                dave = PeopleTestSupport.user(server, "Dave Kim");
        befriend(bob, carol);
        befriend(dave, bob);
        befriend(me, carol);
        Intent intent = new Intent().putExtra("friend_id", "" + bob.id);
        FriendFriendActivity screen = Robolectric.buildActivity(FriendFriendActivity.class, intent).setup().get();
        PeopleTestSupport.waitFor(() -> screen.friends.size() == 2);

        ((EditText) screen.findViewById(R.id.search_edit_text)).setText("dav");
        PeopleTestSupport.waitFor(() -> screen.adapter.getItemCount() == 1);
        assertEquals(dave.id, screen.adapter.filteredFriends.get(0).getUserId());
    }

    @Test
    public void pullingAFriendsListThatFailsToLoadStopsTheSpinner() throws Exception {
        Store.User bob = PeopleTestSupport.user(server, "Bob Stone");
        befriend(bob, me);
        FriendFriendActivity theirs = Robolectric.buildActivity(FriendFriendActivity.class, new Intent().putExtra("friend_id", "" + bob.id)).setup().get();
        MyFriendsFragment mine = FollowListTest.page(Robolectric.buildActivity(FriendsActivity.class).setup().get(), MyFriendsFragment.class);
        PeopleTestSupport.waitFor(() -> theirs.friends.size() == 1 && mine.friendsList.size() == 1);
        PeopleTestSupport.stopServing(server);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(theirs.swipeRefreshLayout)).onRefresh();
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(mine.swipeRefreshLayout)).onRefresh();
        PeopleTestSupport.until(() -> !theirs.swipeRefreshLayout.isRefreshing() && !mine.swipeRefreshLayout.isRefreshing());
        assertFalse(theirs.swipeRefreshLayout.isRefreshing());
        assertFalse(mine.swipeRefreshLayout.isRefreshing());
    }

    @Test
    public void withoutAStoredNumberOnlyTenDigitsAreTakenAndSentToTheServer() throws Exception {
        MyApplication.sharedPreferences.setKey("mobile", "");
        FriendsActivity screen = Robolectric.buildActivity(FriendsActivity.class).setup().get();
        Dialog dialog = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.findViewById(R.id.number) != null) dialog = d;
        EditText number = dialog.findViewById(R.id.number);

        number.setText("98765");
        dialog.findViewById(R.id.yes).performClick();
        assertEquals("Please Enter Valid Number", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        number.setText("9876500001");
        dialog.findViewById(R.id.yes).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("9876500001", MyApplication.sharedPreferences.getKey("mobile"));
        PeopleTestSupport.waitFor(() -> "9876500001".equals(me.mobile));
        PeopleTestSupport.waitFor(() -> "Mobile number updated.".equals(ShadowToast.getTextOfLatestToast()));
    }
}
