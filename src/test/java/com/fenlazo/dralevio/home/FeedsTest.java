package com.fenlazo.dralevio.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Activity.TripTimeLineActivity;
import com.fenlazo.dralevio.Fragment.NewsFeed.TravelerFragment;
import com.fenlazo.dralevio.Fragment.TrendingFragment;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import backend.Store;

/** The news feed's lists: trending posts and travellers, loaded from the stand-in and paged. */
@RunWith(RobolectricTestRunner.class)
public class FeedsTest {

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

    static <F extends Fragment> F show(F fragment) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    void trip(int id, Store.User owner, String title, String time) {
        server.store.table("trips").add(BackendServer.obj("id", id, "user_id", owner.id, "title", title, "trip_category", "1",
                "start_location", "Pune", "end_location", "Goa", "start_time", "" + (1767000000 + id * 86400),
                "end_time", "" + (1767000000 + id * 86400 + 3 * 86400), "time", time));
    }

    @Test
    public void trendingListsEveryonesTripsAndPagesOnScrollAndATripOpensItsTimeline() throws Exception {
        for (int i = 1; i <= 12; i++) trip(i, i % 2 == 0 ? me : ravi, "Trip " + i, "17000000" + (10 + i));
        TrendingFragment trending = show(new TrendingFragment());
        TestBackend.waitFor(() -> trending.trendingItems.size() == 10);
        RecyclerView list = trending.getView().findViewById(R.id.recyclerView);
        // The newest trip first.
        assertEquals("Trip 12", ((com.fenlazo.dralevio.Model.TrendingModel) trending.trendingItems.get(0)).getTripData().getTitle());

        list.scrollToPosition(9);
        TestBackend.waitFor(() -> trending.trendingItems.size() == 12);
        assertEquals(2, trending.page);

        list.scrollToPosition(0);
        TestBackend.settle();
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        first.itemView.findViewById(R.id.trip_timeline_button).performClick();
        Intent next = shadowOf(trending.getActivity()).getNextStartedActivity();
        assertEquals(TripTimeLineActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("12", next.getStringExtra("trip_id"));
    }

    @Test
    public void travellersListsNewUsersAndTheFamousTravellersAndOpensAProfile() throws Exception {
        trip(1, ravi, "Hampi", "1700000001");
        trip(2, ravi, "Gokarna", "1700000002");
        TravelerFragment travellers = show(new TravelerFragment());
        TestBackend.waitFor(() -> travellers.newUsers.size() == 1);
        assertEquals("Ravi Kumar", travellers.newUsers.get(0).getName());

        // The famous travellers come with a pull to refresh or at the end of the scroll, as here.
        TravelerFragment.loadFamousTravellers(travellers, travellers.page);
        TestBackend.waitFor(() -> travellers.travellerList.size() == 1);
        assertEquals(View.GONE, travellers.noDataView.getVisibility());
        RecyclerView list = travellers.getView().findViewById(R.id.recyclerView1);
        TestBackend.settle();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.viewProfileButton).performClick();
        Intent next = shadowOf(travellers.getActivity()).getNextStartedActivity();
        assertEquals(FriendProfileActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("" + ravi.id, next.getStringExtra("friend_id"));
    }
}
