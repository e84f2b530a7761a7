package com.fenlazo.dralevio.places;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlazo.dralevio.Activity.TripByCItyActivity;
import com.fenlazo.dralevio.Fragment.CitiesFragment;
import com.fenlazo.dralevio.Fragment.countryAlltab.CountryTripsTabFragment;
import com.fenlazo.dralevio.Model.CitiesData;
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

import backend.Store;

/** A country's trips (CountryTripsTabFragment) and the cities list (CitiesFragment); nothing in the app hosts either, so a plain activity does. */
@RunWith(RobolectricTestRunner.class)
public class CountryTripsAndCitiesTest {
    PlaceTestSupport places;

    @Before
    public void setUp() {
        places = new PlaceTestSupport();
    }

    @After
    public void tearDown() {
        places.stop();
    }

    static AppCompatActivity host(Fragment fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    @Test
    public void aCountrysTripsTabListsTheTripMemoriesFromThere() throws Exception {
        places.server.store.table("countries").add(new JSONObject().put("country_code", "JP").put("country", "Japan").put("cover_pic", ""));
        Store.User ken = PlaceTestSupport.user(places.server, "Ken Sato");
        places.server.store.table("trips").add(new JSONObject().put("id", 4).put("user_id", places.user.id).put("title", "Kyoto in spring")
                .put("city", "Kyoto").put("country", "Japan").put("start_time", "1600000000").put("end_time", "1600500000")
                .put("tagged", new JSONArray().put(ken.id)));
        places.server.store.table("trips").add(new JSONObject().put("id", 5).put("user_id", places.user.id).put("title", "Seoul").put("country", "Korea"));
        places.server.store.table("memories").add(new JSONObject().put("id", 1).put("user_id", places.user.id).put("trip_id", 4)
                .put("post_text", "Ten days #Trips").put("location", "Kyoto").put("time", "1600000000").put("memory_doc", PlacePostsTest.doc(1)));
        places.server.store.table("memories").add(new JSONObject().put("id", 2).put("user_id", places.user.id).put("trip_id", 5)
                .put("post_text", "A week #Trips").put("location", "Seoul").put("time", "1600000000").put("memory_doc", PlacePostsTest.doc(2)));

        CountryTripsTabFragment tab = new CountryTripsTabFragment("JP");
        host(tab);
        PlaceTestSupport.waitFor(() -> tab.trips.size() == 1);
        TripsDataModel trip = (TripsDataModel) tab.trips.get(0);
        assertEquals("Kyoto in spring", trip.getTitle());
        assertEquals("trip", trip.getType());
        assertEquals("Ken Sato", trip.getTaggedPeoples().get(0).getTaggedUser().getName());
        assertEquals("Asha Rao", trip.getTripUser().getName());
    }

    /** Japan, with the owner's trip "Kyoto in spring" (start and end times JSON null when null) and its memory: the trip's row. */
    JSONObject japanTrip(int owner, Object start, Object end) throws Exception {
        places.server.store.table("countries").add(new JSONObject().put("country_code", "JP").put("country", "Japan").put("cover_pic", ""));
        JSONObject trip = new JSONObject().put("id", 4).put("user_id", owner).put("title", "Kyoto in spring")
                .put("city", "Kyoto").put("country", "Japan").put("start_time", start).put("end_time", end).put("time", "1600000000").put("tagged", new JSONArray());
        places.server.store.table("trips").add(trip);
        places.server.store.table("memories").add(new JSONObject().put("id", 1).put("user_id", owner).put("trip_id", 4)
                .put("post_text", "Ten days #Trips").put("location", "Kyoto").put("time", "1600000000").put("memory_doc", PlacePostsTest.doc(1)));
        return trip;
    }

    /** Japan's trips tab, hosted and laid out once its one trip has loaded. */
    CountryTripsTabFragment japanTripsTab() throws Exception {
        CountryTripsTabFragment tab = new CountryTripsTabFragment("JP");
        host(tab);
        PlaceTestSupport.waitFor(() -> tab.trips.size() == 1);
        PlacePostsTest.layOut(tab.recyclerView);
        return tab;
    }

    /** A country's trip card as bound for the given start and end times (JSON null when null). */
    View countryTripCard(Object start, Object end, String startAsBound) throws Exception {
        japanTrip(places.user.id, start, end);
        CountryTripsTabFragment tab = japanTripsTab();
        if (startAsBound != null) ((TripsDataModel) tab.trips.get(0)).setStartTime(startAsBound);
        tab.tripAdapter.notifyDataSetChanged();
        PlacePostsTest.layOut(tab.recyclerView);
        return tab.recyclerView.findViewHolderForAdapterPosition(0).itemView;
    }

    static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    /** With no start date (the text "null") the card shows "-" and then the end date. */
    @Test
    public void aCountryTripWithNoStartDateShowsItsEndDate() throws Exception {
        View card = countryTripCard("1600000000", "1600500000", "null");
        assertEquals("-", text(card, R.id.date_timetrip));
        assertEquals(MyUtils.getDate("1600500000"), text(card, R.id.dateEnd_timetrip));
    }

    /** A trip with a start and no end shows its start date and "-" for the end. */
    @Test
    public void aCountryTripWithNoEndDateShowsItsStartDate() throws Exception {
        View card = countryTripCard("1600000000", JSONObject.NULL, null);
        assertEquals(MyUtils.getDate("1600000000"), text(card, R.id.date_timetrip));
        assertEquals("-", text(card, R.id.dateEnd_timetrip));
    }

    @Test
    public void aCountrysTripThatOnlySomeoneElseFliesHighIsLikedOnTap() throws Exception {
        Store.User ken = PlaceTestSupport.user(places.server, "Ken Sato");
        japanTrip(ken.id, "1600000000", "1600500000").put("fligh_high_count", "1").put("is_liked_count", 0);
        places.server.store.table("trip_likes").add(new JSONObject().put("id", 1).put("trip_id", 4).put("user_id", ken.id));

        CountryTripsTabFragment tab = japanTripsTab();
        ImageView likeIcon = tab.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.likeIv);
        assertEquals(R.drawable.flyhblc, shadowOf(likeIcon.getDrawable()).getCreatedFromResId());
        likeIcon.performClick();
        PlaceTestSupport.waitFor(() -> ((TripsDataModel) tab.trips.get(0)).getIsLikeCount() == 1);
        assertEquals(2, places.server.store.table("trip_likes").size());
        assertEquals("2", ((TripsDataModel) tab.trips.get(0)).getFligh_high_count());
        PlacePostsTest.layOut(tab.recyclerView);
        likeIcon = tab.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.likeIv);
        assertEquals(R.drawable.flyhen, shadowOf(likeIcon.getDrawable()).getCreatedFromResId());
    }

    JSONObject city(int id, String name) throws Exception {
        JSONObject row = new JSONObject().put("id", id).put("name", name).put("state_id", 1).put("country_id", 101).put("lati", "15.49")
                .put("longi", "73.82").put("background_image", "uploads/" + name + ".png").put("time", "1600000000");
        places.server.store.table("cities").add(row);
        return row;
    }

    @Test
    public void theCitiesShowWhoIsTravellingThereAndOpenTheirTrips() throws Exception {
        city(1, "Panaji");
        city(2, "Madgaon");
        long now = System.currentTimeMillis() / 1000L;
        places.server.store.table("trips").add(new JSONObject().put("id", 1).put("user_id", places.user.id).put("city", "Panaji").put("end_time", "" + (now + 86400)));
        places.server.store.table("trips").add(new JSONObject().put("id", 2).put("user_id", places.user.id).put("city", "panaji").put("end_time", "" + (now - 86400)));
        places.server.store.table("trips").add(new JSONObject().put("id", 3).put("user_id", places.user.id).put("city", "Panaji").put("end_time", JSONObject.NULL));

        CitiesFragment cities = new CitiesFragment();
        AppCompatActivity activity = host(cities);
        PlaceTestSupport.waitFor(() -> cities.cities.size() == 2);
        CitiesData panaji = (CitiesData) cities.cities.get(0);
        assertEquals(2, panaji.getTravellingCount());
        assertEquals(1, panaji.getTravelledCount());
        assertEquals(View.GONE, cities.noDataView.getVisibility());

        RecyclerView list = CitiesFragment.view.findViewById(R.id.cities_feed_recycler_view);
        PlacePostsTest.layOut(list);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.trips_city_button).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TripByCItyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Madgaon", next.getStringExtra("cityName"));
    }

    @Test
    public void aRefreshStartsAgainFromTheFirstPageAndNoCitiesSaySo() throws Exception {
        CitiesFragment cities = new CitiesFragment();
        host(cities);
        PlaceTestSupport.waitFor(() -> cities.noDataView.getVisibility() == View.VISIBLE);
        assertEquals("No data found", cities.noDataView.getText().toString());

        city(1, "Panaji");
        cities.page = 3;
        LocalBroadcastManager.getInstance(cities.getActivity()).sendBroadcastSync(new Intent("TAG_REFRESH_1"));
        PlaceTestSupport.waitFor(() -> cities.cities.size() == 1);
        PlaceTestSupport.settle();
        assertEquals(1, cities.cities.size());
        assertEquals(View.GONE, cities.noDataView.getVisibility());
    }
}
