package com.fenlazo.dralevio.hangout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenlazo.dralevio.Activity.FriendHangoutActivity;
import com.fenlazo.dralevio.Bean.HangoutBean;
import com.fenlazo.dralevio.Fragment.FriendHangoutFragment;
import com.fenlazo.dralevio.Fragment.UnknownFragmentFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import backend.Store;

/** The hangouts tabs of friends and of strangers (explore), and one person's hangouts from their profile. */
@RunWith(RobolectricTestRunner.class)
public class FriendsHangoutsTest {

    BackendServer server;
    Store.User me, friend, stranger, hidden;

    @Before
    public void setUp() throws Exception {
        server = HangoutTestSupport.startBackend();
        me = HangoutTestSupport.user(server, "Ravi Kumar");
        friend = HangoutTestSupport.user(server, "Asha Rao");
        stranger = HangoutTestSupport.user(server, "Meera Das");
        hidden = HangoutTestSupport.user(server, "Kiran Shah");
        hidden.privacySetting = "y";
        HangoutTestSupport.befriend(server, friend, me);
        HangoutTestSupport.signIn(me);
        HangoutTestSupport.hangout(server, me, "Beach volleyball");
        HangoutTestSupport.hangout(server, friend, "Fort walk");
        HangoutTestSupport.hangout(server, friend, "Spice farm", me);
        HangoutTestSupport.hangout(server, stranger, "Sunset cruise");
        HangoutTestSupport.hangout(server, hidden, "Private dinner");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    void show(Fragment fragment) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    static List<String> titles(List<?> hangouts) {
        List<String> titles = new ArrayList<>();
        for (Object h : hangouts) titles.add(((HangoutBean) h).getTitle());
        return titles;
    }

    @Test
    public void theFriendsTabShowsWhatFriendsPlannedNewestFirst() throws Exception {
        FriendHangoutFragment tab = new FriendHangoutFragment();
        show(tab);
        HangoutTestSupport.waitFor(() -> tab.list != null && tab.list.size() == 2);
        assertEquals(List.of("Spice farm", "Fort walk"), titles(tab.list));
        assertEquals("Asha Rao", tab.list.get(0).getUserBean().getName());
    }

    @Test
    public void aRefreshAfterPagingDownShowsTheFirstPageAgain() throws Exception {
        FriendHangoutFragment tab = new FriendHangoutFragment();
        show(tab);
        HangoutTestSupport.waitFor(() -> tab.list != null && tab.list.size() == 2);
        tab.page = 3; // as after scrolling down to the third page
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(tab.swipeRefreshLayout)).onRefresh();
        HangoutTestSupport.waitFor(() -> !tab.swipeRefreshLayout.isRefreshing());
        assertEquals(List.of("Spice farm", "Fort walk"), titles(tab.list));
    }

    @Test
    public void exploreShowsStrangersPublicHangoutsOnly() throws Exception {
        UnknownFragmentFragment tab = new UnknownFragmentFragment();
        show(tab);
        HangoutTestSupport.waitFor(() -> tab.list != null && tab.list.size() == 1);
        HangoutTestSupport.settle();
        assertEquals(List.of("Sunset cruise"), titles(tab.list));
    }

    @Test
    public void aPersonsHangoutsOpenFromTheirProfileButAPrivateStrangersStayHidden() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FriendHangoutActivity.class).putExtra("friend_id", "" + stranger.id);
        FriendHangoutActivity screen = Robolectric.buildActivity(FriendHangoutActivity.class, intent).setup().get();
        HangoutTestSupport.waitFor(() -> screen.hangouts.size() == 1);
        assertEquals(List.of("Sunset cruise"), titles(screen.hangouts));

        intent.putExtra("friend_id", "" + hidden.id);
        FriendHangoutActivity locked = Robolectric.buildActivity(FriendHangoutActivity.class, intent).setup().get();
        HangoutTestSupport.settle();
        assertTrue(locked.hangouts.isEmpty());
    }
}
