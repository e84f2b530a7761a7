package com.fenlazo.dralevio.places;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.volley.RequestQueue;
import com.fenlazo.dralevio.Bean.HappeningPlacesBean;
import com.fenlazo.dralevio.Radar.MyFriendsCheckinFragment;
import com.fenlazo.dralevio.Utils.MyApplication;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import radar.listeners.PlacesResponseListener;

/** The radar's nearby cafes (MyFriendsCheckinFragment): the stand-in's nearby search within the chosen radius, nearest first. */
@RunWith(RobolectricTestRunner.class)
public class NearbyPlacesTest {
    PlaceTestSupport places;

    @Before
    public void setUp() {
        places = new PlaceTestSupport();
    }

    @After
    public void tearDown() {
        places.stop();
    }

    void place(String id, String name, double lat, String type, Boolean open) throws Exception {
        JSONObject row = new JSONObject().put("place_id", id).put("name", name).put("formatted_address", name + ", Pune").put("lat", lat)
                .put("lng", 73.85).put("rating", 4.1).put("photo_reference", "ref-" + id).put("types", new JSONArray().put(type));
        if (open != null) row.put("open_now", open);
        places.server.store.table("places").add(row);
    }

    @Test
    public void theRadarListsTheCafesWithinTheChosenRadius() throws Exception {
        MyApplication.sharedPreferences.setKey("current_lat", "18.52");
        MyApplication.sharedPreferences.setKey("current_lng", "73.85");
        place("far", "Hill Cafe", 18.52 + 0.135, "cafe", null);
        place("near", "Corner Cafe", 18.52 + 0.01, "cafe", false);
        place("bank", "City Bank", 18.52 + 0.005, "bank", true);

        // The fragment's own 50 km search, 5 s after it starts, adds to the list: it and the spinner's first search are
        // answered before a radius is chosen. A choice may search twice, each answer added: places count once.
        AtomicInteger open = new AtomicInteger();
        MyApplication.mRequestQue.addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) open.incrementAndGet();
            if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) open.decrementAndGet();
        });
        MyFriendsCheckinFragment radar = new MyFriendsCheckinFragment();
        CountryTripsAndCitiesTest.host(radar);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        PlaceTestSupport.waitFor(() -> open.get() == 0);

        radar.radiusSpinner.setSelection(1);
        List<String> near = Arrays.asList("Corner Cafe");
        PlaceTestSupport.until(() -> open.get() == 0 && names(radar).equals(near));
        PlaceTestSupport.settle();
        assertEquals(near, names(radar));
        HappeningPlacesBean corner = (HappeningPlacesBean) radar.places.get(0);
        assertFalse(corner.isOpen_now());
        assertTrue(corner.getPhoto().contains("photoreference=ref-near"));

        radar.radiusSpinner.setSelection(2);
        List<String> wider = Arrays.asList("Corner Cafe", "Hill Cafe");
        PlaceTestSupport.until(() -> open.get() == 0 && names(radar).equals(wider));
        PlaceTestSupport.settle();
        assertEquals(wider, names(radar));
        assertTrue(((HappeningPlacesBean) radar.places.get(1)).isOpen_now());
    }

    @Test
    public void aCafeWithNoRatingOrBusinessStatusIsListedWithTheOthers() throws Exception {
        MyApplication.sharedPreferences.setKey("current_lat", "18.52");
        MyApplication.sharedPreferences.setKey("current_lng", "73.85");
        MyFriendsCheckinFragment radar = new MyFriendsCheckinFragment();
        CountryTripsAndCitiesTest.host(radar);
        PlaceTestSupport.waitFor(() -> radar.map != null);
        // Google leaves both keys out for a place nobody has rated yet.
        String unrated = "{\"place_id\": \"new\", \"name\": \"New Cafe\", \"icon\": \"\", \"vicinity\": \"Pune\", "
                + "\"geometry\": {\"location\": {\"lat\": 18.53, \"lng\": 73.85}}}";
        String rated = "{\"place_id\": \"old\", \"name\": \"Old Cafe\", \"icon\": \"\", \"vicinity\": \"Pune\", \"rating\": 4.1, "
                + "\"business_status\": \"OPERATIONAL\", \"geometry\": {\"location\": {\"lat\": 18.54, \"lng\": 73.85}}}";
        new PlacesResponseListener(radar).onResponse("{\"results\": [" + unrated + ", " + rated + "]}");
        assertEquals(Arrays.asList("New Cafe", "Old Cafe"), names(radar));
    }

    /** The listed places' names, each once, in list order. */
    static List<String> names(MyFriendsCheckinFragment radar) {
        List<String> names = new ArrayList<>();
        for (Object place : radar.places) {
            if (!names.contains(((HappeningPlacesBean) place).getPlace())) names.add(((HappeningPlacesBean) place).getPlace());
        }
        return names;
    }
}
