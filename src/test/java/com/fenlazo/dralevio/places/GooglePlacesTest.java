package com.fenlazo.dralevio.places;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.fenlazo.dralevio.Activity.SearchActivity;
import com.fenlazo.dralevio.Activity.TripMapActivity;
import com.fenlazo.dralevio.Fragment.SearchPlacesFragment;
import com.fenlazo.dralevio.GoogleMap.UserMarkerAdapterNewHome;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.libraries.places.api.model.Place;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.place.callbacks.PlacePhotoListener;

/** The Google web API paths the app calls, answered by the stand-in from its own places, through the app's callers. */
@RunWith(RobolectricTestRunner.class)
public class GooglePlacesTest {
    PlaceTestSupport places;

    @Before
    public void setUp() {
        places = new PlaceTestSupport();
    }

    @After
    public void tearDown() {
        places.stop();
    }

    void place(String id, String name, String address, double lat, double lng, String photo) throws Exception {
        places.server.store.table("places").add(new JSONObject().put("place_id", id).put("name", name).put("formatted_address", address)
                .put("lat", lat).put("lng", lng).put("rating", 4.5).put("photo_reference", photo).put("types", new JSONArray().put("tourist_attraction")));
    }

    Intent trip(String startLat, String startLng, String endLat, String endLng) {
        return new Intent().putExtra("start_lat", startLat).putExtra("start_lng", startLng).putExtra("end_lat", endLat).putExtra("end_lng", endLng)
                .putExtra("start_location", "Delhi").putExtra("end_location", "Jaipur").putExtra("title", "Golden triangle").putExtra("trip_id", "1");
    }

    @Test
    public void aTripsMapDrawsItsRouteThroughThePlacesOnTheWay() throws Exception {
        place("p1", "Neemrana Fort", "Neemrana, Rajasthan, India", 27.85, 76.55, "ref-fort");
        place("p2", "Gateway of India", "Mumbai, Maharashtra, India", 18.92, 72.83, "ref-gate");

        TripMapActivity map = Robolectric.buildActivity(TripMapActivity.class, trip("28.61", "77.21", "26.91", "75.79")).setup().get();
        PlaceTestSupport.waitFor(() -> !map.map.polylines.isEmpty());
        List<LatLng> route = map.map.polylines.get(0).getPoints();
        assertEquals(4, route.size());
        assertEquals(28.61, route.get(0).latitude, 1e-5);
        assertEquals(27.85, route.get(1).latitude, 1e-5);
        assertEquals(76.55, route.get(2).longitude, 1e-5);
        assertEquals(75.79, route.get(3).longitude, 1e-5);
    }

    @Test
    public void aRouteTooLongToDriveIsDrawnAsAStraightLine() throws Exception {
        TripMapActivity map = Robolectric.buildActivity(TripMapActivity.class, trip("28.61", "77.21", "51.50", "-0.12")).setup().get();
        PlaceTestSupport.waitFor(() -> !map.map.polylines.isEmpty());
        Polyline line = map.map.polylines.get(0);
        assertEquals(2, line.getPoints().size());
        assertEquals(-0.12, line.getPoints().get(1).longitude, 1e-5);
    }

    @Test
    public void aPickedPlaceListsTheMatchingPlacesWithTheirPhotos() throws Exception {
        place("p1", "Amber Fort", "Devisinghpura, Amer, Jaipur, Rajasthan, India", 26.98, 75.85, "ref-amber");
        place("p2", "Amber Palace Hotel", "Agra, Uttar Pradesh, India", 27.17, 78.04, "");
        place("p3", "Red Fort", "Delhi, India", 28.65, 77.24, "ref-red");
        SearchPlacesFragment results = new SearchPlacesFragment();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, results).commitNow();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();

        Intent picked = new Intent().putExtra("places.place", new Place("p1", "Amber", "Jaipur", new LatLng(26.98, 75.85)));
        search.onActivityResult(search.SELECT_PLACE_REQUEST_CODE, Activity.RESULT_OK, picked);
        PlaceTestSupport.waitFor(() -> results.places != null && results.places.size() == 2);
        assertEquals("Amber", SearchActivity.searchTextView.getText().toString());
        assertEquals("Amber Fort", results.places.get(0).getName());
        assertEquals("ref-amber", results.places.get(0).getPhoto_reference());
        assertEquals("4.5", results.places.get(0).getRating());
        assertEquals(View.GONE, results.noResultsView.getVisibility());

        search.onActivityResult(search.SELECT_PLACE_REQUEST_CODE, Activity.RESULT_OK,
                new Intent().putExtra("places.place", new Place("p9", "Atlantis", "", new LatLng(0, 0))));
        PlaceTestSupport.waitFor(() -> results.noResultsView.getVisibility() == View.VISIBLE);
        assertTrue(results.places.isEmpty());
    }

    @Test
    public void aPlaceWithoutPhotosIsStillFavouritedFromTheHomeMap() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MyUtils.showProgressDialog(host, false);
        // The details of a place with no pictures carry no "photos" key (the stand-in always sends an array).
        new PlacePhotoListener(new UserMarkerAdapterNewHome(host), "Baga beach", "15.55", "73.75", "p1").onResponse(new JSONObject()
                .put("status", "OK").put("result", new JSONObject().put("place_id", "p1").put("name", "Baga beach")).toString());
        PlaceTestSupport.waitFor(() -> places.server.store.table("favourite_places").size() == 1);
        assertEquals("Baga beach", places.server.store.table("favourite_places").get(0).getString("place_name"));
        assertEquals("photo", places.server.store.table("favourite_places").get(0).getString("image"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
