package com.fenlazo.dralevio.trips;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.fenlazo.dralevio.Activity.TripByCItyActivity;
import com.fenlazo.dralevio.Adapter.UnSpecifiedFeedAdapter;
import com.fenlazo.dralevio.Fragment.CompletedTripFragment;
import com.fenlazo.dralevio.Fragment.MyTripsFragment;
import com.fenlazo.dralevio.Fragment.OnGoingFragment;
import com.fenlazo.dralevio.Fragment.UpComingFragment;
import com.fenlazo.dralevio.Model.TripsDataModel;
import com.fenlazo.dralevio.Model.UserDetailModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import backend.BackendServer;
import backend.Store;

/** The trip list fragments have no host in the app's code; here each sits in a plain activity. */
@RunWith(RobolectricTestRunner.class)
public class TripListsTest {

    BackendServer server;
    Store.User me;
    long now = System.currentTimeMillis() / 1000;

    @Before
    public void setUp() throws Exception {
        server = TripTestSupport.startBackend();
        me = TripTestSupport.signedIn(server, "Ravi Kumar");
        Store.User other = TripTestSupport.user(server, "Asha Rao");
        TripTestSupport.addTrip(server, me, "Done trip", now - 10 * 86400, now - 5 * 86400);
        TripTestSupport.addTrip(server, me, "Current trip", now - 86400, now + 86400);
        TripTestSupport.addTrip(server, me, "Next trip", now + 5 * 86400, now + 10 * 86400);
        TripTestSupport.addTrip(server, other, "Someone else's trip", now - 86400, now + 86400);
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

    static String titles(List<?> trips) {
        StringBuilder s = new StringBuilder();
        for (Object t : trips) s.append(s.length() == 0 ? "" : ", ").append(((TripsDataModel) t).getTitle());
        return s.toString();
    }

    @Test
    public void myTripsListsAllOfTheUsersTripsNewestFirst() throws Exception {
        MyTripsFragment fragment = show(new MyTripsFragment());
        TripTestSupport.waitFor(() -> fragment.tripsList != null && fragment.tripsList.size() == 3);
        assertEquals("Next trip, Current trip, Done trip", titles(fragment.tripsList));
        assertEquals(3, MyTripsFragment.adapter.getItemCount());
    }

    @Test
    public void ongoingUpcomingAndCompletedListsSplitTheTripsByTheirDates() throws Exception {
        OnGoingFragment ongoing = show(new OnGoingFragment());
        UpComingFragment upcoming = show(new UpComingFragment());
        CompletedTripFragment completed = show(new CompletedTripFragment());
        TripTestSupport.waitFor(() -> ongoing.trips.size() == 1 && upcoming.tripsList.size() == 1 && completed.tripList.size() == 1);
        assertEquals("Current trip", titles(ongoing.trips));
        assertEquals("Next trip", titles(upcoming.tripsList));
        assertEquals("Done trip", titles(completed.tripList));
    }

    @Test
    public void anEmptyListShowsTheNoDataText() throws Exception {
        server.store.table("trips").clear();
        MyTripsFragment fragment = show(new MyTripsFragment());
        TripTestSupport.waitFor(() -> fragment.noDataText.getVisibility() == View.VISIBLE);
        assertEquals(0, fragment.tripsList.size());
    }

    /** A trip with a start and no end leaves a city's list showing its cards. */
    @Test
    public void aCityTripWithNoEndStillShowsTheList() throws Exception {
        TripTestSupport.addTrip(server, me, "Open ended", now, null);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TripByCItyActivity.class).putExtra("cityName", "Panaji");
        TripByCItyActivity activity = Robolectric.buildActivity(TripByCItyActivity.class, open).setup().get();
        TripTestSupport.waitFor(() -> activity.trips.size() == 5);
        TripListsPagingTest.showAll(activity.tripsRecyclerView);
        assertEquals(5, activity.tripsRecyclerView.getChildCount());
    }

    @Test
    public void aCityListsEveryonesTripsThere() throws Exception {
        TripTestSupport.addTrip(server, me, "Pune weekend", now - 86400, now + 86400).put("city", "Pune");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TripByCItyActivity.class).putExtra("cityName", "Panaji");
        TripByCItyActivity activity = Robolectric.buildActivity(TripByCItyActivity.class, open).setup().get();
        TripTestSupport.waitFor(() -> activity.trips.size() == 4);
        assertEquals("Someone else's trip, Next trip, Current trip, Done trip", titles(activity.trips));
    }

    /** An undated trip with a title, a time and three fly-highs, of the owner named (none for null). */
    TripsDataModel undatedTrip(String owner, String place) {
        TripsDataModel trip = new TripsDataModel();
        if (owner != null) {
            trip.setTripUser(new UserDetailModel());
            trip.getTripUser().setName(owner);
        }
        trip.setTitle(owner + "'s trip");
        trip.setHoliday_location(place);
        trip.setTime("" + now);
        trip.setFlyHighCount(3);
        return trip;
    }

    /** One undated trip card bound to each trip in turn, as a recycled card is. */
    static UnSpecifiedFeedAdapter.FeedItemViewHolder cardBoundTo(TripsDataModel... trips) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        UnSpecifiedFeedAdapter adapter = new UnSpecifiedFeedAdapter(host, Arrays.asList(trips), "ongoing");
        UnSpecifiedFeedAdapter.FeedItemViewHolder card = adapter.onCreateViewHolder(new FrameLayout(host), 0);
        for (int i = 0; i < trips.length; i++) adapter.onBindViewHolder(card, i);
        return card;
    }

    /** An undated trip's card, bound to a trip and then to one without a user, shows nothing of the first. */
    @Test
    public void anUndatedTripCardReusedForATripWithoutAUserShowsNoneOfTheLastTrip() {
        UnSpecifiedFeedAdapter.FeedItemViewHolder card = cardBoundTo(undatedTrip("Asha Rao", "Goa"), undatedTrip(null, null));
        assertEquals("", card.nameText.getText().toString() + card.titleText.getText() + card.flyHighText.getText());
    }

    @Test
    public void anUndatedTripCardReusedForATripWithoutAPlaceShowsNoPlace() {
        UnSpecifiedFeedAdapter.FeedItemViewHolder card = cardBoundTo(undatedTrip("Asha Rao", "Goa"), undatedTrip("Ravi Kumar", null));
        assertEquals("", card.locationText.getText().toString());
    }
}
