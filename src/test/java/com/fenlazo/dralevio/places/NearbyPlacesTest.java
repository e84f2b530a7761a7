package com.fenlazo.dralevio.places;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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

        MyFriendsCheckinFragment radar = new MyFriendsCheckinFragment();
        CountryTripsAndCitiesTest.host(radar);
        radar.radiusSpinner.setSelection(1);
        PlaceTestSupport.waitFor(() -> radar.places.size() == 1);
        PlaceTestSupport.settle();
        assertEquals(1, radar.places.size());
        HappeningPlacesBean near = (HappeningPlacesBean) radar.places.get(0);
        assertEquals("Corner Cafe", near.getPlace());
        assertFalse(near.isOpen_now());
        assertTrue(near.getPhoto().contains("photoreference=ref-near"));

        radar.radiusSpinner.setSelection(2);
        PlaceTestSupport.waitFor(() -> radar.places.size() == 2);
        PlaceTestSupport.settle();
        assertEquals(2, radar.places.size());
        assertEquals("Hill Cafe", ((HappeningPlacesBean) radar.places.get(1)).getPlace());
        assertTrue(((HappeningPlacesBean) radar.places.get(1)).isOpen_now());
    }
}
