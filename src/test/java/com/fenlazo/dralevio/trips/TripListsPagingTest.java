package com.fenlazo.dralevio.trips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.applikeysolutions.cosmocalendar.settings.lists.connected_days.ConnectedDays;
import com.applikeysolutions.cosmocalendar.view.CalendarView;
import com.fenlazo.dralevio.Activity.BagActivity;
import com.fenlazo.dralevio.Activity.FellowTravellersActivity;
import com.fenlazo.dralevio.Activity.HomeActivity;
import com.fenlazo.dralevio.BottomSheetFragment.TripBottomSheetTwoFragment;
import com.fenlazo.dralevio.Fragment.AllTripGridFragment;
import com.fenlazo.dralevio.Fragment.CustomTripsFragment;
import com.fenlazo.dralevio.Fragment.FavouriteTripsFragment;
import com.fenlazo.dralevio.Fragment.MyTripsFragment;
import com.fenlazo.dralevio.Fragment.TripListsFragment;
import com.fenlazo.dralevio.Fragment.TripTimeTableFragment;
import com.fenlazo.dralevio.Fragment.WishListFragment;
import com.fenlazo.dralevio.Model.TaggedPeoplesModel;
import com.fenlazo.dralevio.Model.TripsDataModel;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import backend.BackendServer;
import backend.Store;

/** The trip lists a signed-in user reaches, each paging from the server. */
@RunWith(RobolectricTestRunner.class)
public class TripListsPagingTest {

    BackendServer server;
    Store.User me, friend;
    long now = System.currentTimeMillis() / 1000;

    @Before
    public void setUp() throws Exception {
        TripTestSupport.workManager();
        server = TripTestSupport.startBackend();
        me = TripTestSupport.signedIn(server, "Ravi Kumar");
        friend = TripTestSupport.user(server, "Asha Rao");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Lays the list out tall enough that its last row shows, which is what asks the lists for their next page. */
    static void showAll(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 200000);
    }

    /** n trips of the friend, marked by me in the table (wish list, favourites), oldest first. */
    void marked(String table, int n) throws Exception {
        for (int i = 1; i <= n; i++) {
            JSONObject trip = TripTestSupport.addTrip(server, friend, "Trip " + i, now + i * 86400, now + (i + 1) * 86400);
            server.store.table(table).add(new JSONObject().put("id", i).put("trip_id", trip.getInt("id")).put("user_id", me.id));
        }
    }

    @Test
    public void theDrawerOpensTheTripListsOnTheHomeScreen() throws Exception {
        TripTestSupport.addTrip(server, me, "Goa with family", now - 86400, now + 86400);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.drawer_trips).performClick();
        Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(shown instanceof TripListsFragment);
        TripListsFragment lists = (TripListsFragment) shown;
        assertEquals(7, lists.adapter.getCount());
        MyTripsFragment mine = (MyTripsFragment) lists.adapter.getItem(0);
        TripTestSupport.waitFor(() -> mine.tripsList != null && mine.tripsList.size() == 1);
        assertEquals("Wish list", lists.adapter.getPageTitle(4).toString());
    }

    /** Coming back to my trips after paging down lists them from the first page again, and paging goes on. */
    @Test
    public void myTripsShownAgainAfterPagingStartFromTheFirstPage() throws Exception {
        for (int i = 1; i <= 12; i++) TripTestSupport.addTrip(server, me, "Trip " + i, now + i * 86400, now + (i + 1) * 86400);
        MyTripsFragment mine = TripListsTest.show(new MyTripsFragment());
        TripTestSupport.waitFor(() -> mine.tripsList.size() == 10);
        showAll(mine.recyclerView);
        TripTestSupport.waitFor(() -> mine.tripsList.size() == 12);
        FragmentManager fragments = mine.getParentFragmentManager();
        fragments.beginTransaction().setMaxLifecycle(mine, Lifecycle.State.STARTED).commitNow();
        fragments.beginTransaction().setMaxLifecycle(mine, Lifecycle.State.RESUMED).commitNow();
        TripTestSupport.waitFor(() -> mine.tripsList.size() == 10);
        showAll(mine.recyclerView);
        TripTestSupport.waitFor(() -> mine.tripsList.size() == 12);
    }

    @Test
    public void theWishListPagesFromTheServer() throws Exception {
        marked("trip_wishlist", 12);
        TripTestSupport.addTrip(server, friend, "Not wished", now, now + 86400);
        WishListFragment list = TripListsTest.show(new WishListFragment());
        TripTestSupport.waitFor(() -> list.trips.size() == 10);
        showAll(list.getView().findViewById(R.id.on_going_news_feed_recycler_view));
        TripTestSupport.waitFor(() -> list.trips.size() == 12);
        assertEquals("Trip 2, Trip 1", TripListsTest.titles(list.trips.subList(10, 12)));
    }

    @Test
    public void favouritesListTheTripsMarkedFavourite() throws Exception {
        marked("trip_favourites", 2);
        TripTestSupport.addTrip(server, friend, "Not a favourite", now, now + 86400);
        FavouriteTripsFragment list = TripListsTest.show(new FavouriteTripsFragment());
        TripTestSupport.waitFor(() -> list.trips.size() == 2);
        assertEquals("Trip 2, Trip 1", TripListsTest.titles(list.trips));
    }

    /** A favourite's sheet offers to remove it from the favourites, and so it does. */
    @Test
    public void aFavouriteIsRemovedFromItsSheet() throws Exception {
        marked("trip_favourites", 1);
        FavouriteTripsFragment list = TripListsTest.show(new FavouriteTripsFragment());
        TripTestSupport.waitFor(() -> list.trips.size() == 1);
        TripViewTest.row(list.getView().findViewById(R.id.on_going_news_feed_recycler_view), 0).findViewById(R.id.optionsButton).performClick();
        TripTestSupport.settle();
        TripBottomSheetTwoFragment sheet = list.adapter.tripSheetFragment;
        View remove = sheet.getView().findViewById(R.id.remove_favourites_card_view);
        assertEquals(View.VISIBLE, remove.getVisibility());
        remove.performClick();
        TripTestSupport.waitFor(() -> server.store.table("trip_favourites").isEmpty());
    }

    @Test
    public void theBagsCustomTripsAreTheTripsNotYetOver() throws Exception {
        TripTestSupport.addTrip(server, me, "Done trip", now - 10 * 86400, now - 5 * 86400);
        TripTestSupport.addTrip(server, me, "Someday", null, null);
        TripTestSupport.addTrip(server, me, "Next trip", now + 5 * 86400, now + 10 * 86400);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), BagActivity.class).putExtra("open", "1");
        BagActivity bag = Robolectric.buildActivity(BagActivity.class, open).setup().get();
        CustomTripsFragment list = (CustomTripsFragment) bag.currentFragment;
        TripTestSupport.waitFor(() -> list.trips != null && list.trips.size() == 2);
        assertEquals("Next trip, Someday", TripListsTest.titles(list.trips));
    }

    /** Each custom trip in the bag lists only the friends tagged in it. */
    @Test
    public void eachOfTheBagsCustomTripsListsOnlyItsOwnTaggedFriends() throws Exception {
        Store.User kiran = TripTestSupport.user(server, "Kiran Das");
        TripTestSupport.addTrip(server, me, "Goa", now + 5 * 86400, now + 10 * 86400).put("tagged", new JSONArray().put(friend.id));
        TripTestSupport.addTrip(server, me, "Leh", now + 20 * 86400, now + 25 * 86400).put("tagged", new JSONArray().put(kiran.id));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), BagActivity.class).putExtra("open", "1");
        CustomTripsFragment list = (CustomTripsFragment) Robolectric.buildActivity(BagActivity.class, open).setup().get().currentFragment;
        TripTestSupport.waitFor(() -> list.trips != null && list.trips.size() == 2);
        StringBuilder tags = new StringBuilder();
        for (Object t : list.trips) {
            tags.append(((TripsDataModel) t).getTitle()).append(':');
            for (TaggedPeoplesModel tag : ((TripsDataModel) t).getTaggedPeoples()) tags.append(' ').append(tag.getUserId());
            tags.append(';');
        }
        assertTrue(tags.toString(), tags.toString().contains("Goa: " + friend.id + ";") && tags.toString().contains("Leh: " + kiran.id + ";"));
    }

    @Test
    public void aFriendsTripsPageFromTheirProfileTab() throws Exception {
        for (int i = 1; i <= 11; i++) TripTestSupport.addTrip(server, friend, "Trip " + i, now, now + 86400);
        TripTestSupport.addTrip(server, me, "Mine", now, now + 86400);
        AllTripGridFragment grid = TripListsTest.show(new AllTripGridFragment("friend", "" + friend.id, "n", "1"));
        TripTestSupport.waitFor(() -> AllTripGridFragment.adapter.getItemCount() == 10);
        showAll(grid.getView().findViewById(R.id.recyclerView));
        TripTestSupport.waitFor(() -> AllTripGridFragment.adapter.getItemCount() == 11);
        assertEquals("Trip 1", AllTripGridFragment.adapter.trips.get(10).getTitle());
    }

    /** The user's own trips, dated or not, can't be marked been there, in the grid or in favourites. */
    @Test
    public void theUsersOwnTripsCannotBeMarkedBeenThere() throws Exception {
        JSONObject dated = TripTestSupport.addTrip(server, me, "Goa", now, now + 86400);
        JSONObject someday = TripTestSupport.addTrip(server, me, "Someday", null, null);
        server.store.table("trip_favourites").add(new JSONObject().put("id", 1).put("trip_id", dated.getInt("id")).put("user_id", me.id));
        server.store.table("trip_favourites").add(new JSONObject().put("id", 2).put("trip_id", someday.getInt("id")).put("user_id", me.id));
        AllTripGridFragment grid = TripListsTest.show(new AllTripGridFragment());
        FavouriteTripsFragment favourites = TripListsTest.show(new FavouriteTripsFragment());
        TripTestSupport.waitFor(() -> AllTripGridFragment.adapter.getItemCount() == 2 && favourites.trips.size() == 2);
        for (RecyclerView list : new RecyclerView[] {grid.getView().findViewById(R.id.recyclerView),
                favourites.getView().findViewById(R.id.on_going_news_feed_recycler_view)}) {
            showAll(list);
            for (int i = 0; i < 2; i++) assertFalse(list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.been_thereIv).isClickable());
        }
    }

    /** A trip with a start and no end shows its start date and "-" for the end, in the grid and in favourites. */
    @Test
    public void aTripWithNoEndShowsItsStartDate() throws Exception {
        JSONObject open = TripTestSupport.addTrip(server, friend, "Open ended", now, null);
        server.store.table("trip_favourites").add(new JSONObject().put("id", 1).put("trip_id", open.getInt("id")).put("user_id", me.id));
        AllTripGridFragment grid = TripListsTest.show(new AllTripGridFragment("friend", "" + friend.id, "n", "1"));
        FavouriteTripsFragment favourites = TripListsTest.show(new FavouriteTripsFragment());
        TripTestSupport.waitFor(() -> AllTripGridFragment.adapter.getItemCount() == 1 && favourites.trips.size() == 1);
        for (RecyclerView list : new RecyclerView[] {grid.getView().findViewById(R.id.recyclerView),
                favourites.getView().findViewById(R.id.on_going_news_feed_recycler_view)}) {
            showAll(list);
            View card = list.findViewHolderForAdapterPosition(0).itemView;
            assertEquals(MyUtils.getDate("" + now), ((TextView) card.findViewById(R.id.date_timetrip)).getText().toString());
            assertEquals("-", ((TextView) card.findViewById(R.id.dateEnd_timetrip)).getText().toString());
        }
    }

    @Test
    public void aPrivateAccountThatIsNoFriendHidesItsTrips() throws Exception {
        TripTestSupport.addTrip(server, friend, "Trip 1", now, now + 86400);
        AllTripGridFragment grid = TripListsTest.show(new AllTripGridFragment("friend", "" + friend.id, "y", "0"));
        TripTestSupport.settle();
        assertEquals(View.VISIBLE, grid.getView().findViewById(R.id.LayoutAccountPrivacyView).getVisibility());
        assertEquals(0, AllTripGridFragment.adapter.getItemCount());
    }

    @Test
    public void fellowTravellersAreOthersGoingToTheSameHolidayPlace() throws Exception {
        TripTestSupport.addTrip(server, friend, "Asha in Goa", now, now + 86400).put("holiday_location", "Goa");
        TripTestSupport.addTrip(server, friend, "Asha in Leh", now, now + 86400).put("holiday_location", "Leh");
        JSONObject mine = TripTestSupport.addTrip(server, me, "Ravi in Goa", now, now + 86400).put("holiday_location", "Goa");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), FellowTravellersActivity.class)
                .putExtra("trip_id", mine.getString("id")).putExtra("title", "Ravi in Goa").putExtra("holiday_location", "goa");
        FellowTravellersActivity activity = Robolectric.buildActivity(FellowTravellersActivity.class, open).setup().get();
        TripTestSupport.waitFor(() -> activity.trips.size() == 1);
        assertEquals("Asha in Goa", TripListsTest.titles(activity.trips));
    }

    /** Pulling the fellow travellers down shows their first page again. */
    @Test
    public void refreshingTheFellowTravellersShowsTheirFirstPageAgain() throws Exception {
        TripTestSupport.addTrip(server, friend, "Asha in Goa", now, now + 86400).put("holiday_location", "Goa");
        JSONObject mine = TripTestSupport.addTrip(server, me, "Ravi in Goa", now, now + 86400).put("holiday_location", "Goa");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), FellowTravellersActivity.class)
                .putExtra("trip_id", mine.getString("id")).putExtra("holiday_location", "goa");
        FellowTravellersActivity activity = Robolectric.buildActivity(FellowTravellersActivity.class, open).setup().get();
        TripTestSupport.waitFor(() -> activity.trips.size() == 1);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.swipeRefreshLayout)).onRefresh();
        TripTestSupport.waitFor(() -> FellowTravellersActivity.adapter.getItemCount() == 1);
    }

    @SuppressWarnings("unchecked")
    static Set<Long> markedDays(CalendarView calendar) throws Exception {
        Field field = CalendarView.class.getDeclaredField("connectedDays");
        field.setAccessible(true);
        Set<Long> days = new TreeSet<>();
        for (ConnectedDays set : (List<ConnectedDays>) field.get(calendar)) days.addAll(set.getDays());
        return days;
    }

    @Test
    public void theCalendarMarksEveryDayOfTheDatedTrips() throws Exception {
        Calendar start = Calendar.getInstance();
        start.set(2026, Calendar.MARCH, 30, 10, 0, 0);
        long from = start.getTimeInMillis() / 1000;
        TripTestSupport.addTrip(server, me, "Goa", from, from + 2 * 86400);
        TripTestSupport.addTrip(server, me, "Someday", null, null);
        TripTimeTableFragment calendar = TripListsTest.show(new TripTimeTableFragment());
        TripTestSupport.waitFor(() -> {
            try {
                return markedDays(calendar.calendarView).size() == 3;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        SimpleDateFormat day = new SimpleDateFormat("dd-MM-yyyy");
        StringBuilder days = new StringBuilder();
        for (long d : markedDays(calendar.calendarView)) days.append(day.format(d)).append(' ');
        assertEquals("30-03-2026 31-03-2026 01-04-2026 ", days.toString());
        assertEquals(View.GONE, calendar.noDataTextView.getVisibility());
    }

    @Test
    public void theCalendarSaysNoDataWhenTheServerCannotBeReached() throws Exception {
        TripTestSupport.stopServing(server);
        TripTimeTableFragment calendar = TripListsTest.show(new TripTimeTableFragment());
        TripTestSupport.waitFor(() -> calendar.noDataTextView.getVisibility() == View.VISIBLE);
        assertEquals("No data found", calendar.noDataTextView.getText().toString());
    }
}
