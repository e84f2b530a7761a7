package com.fenlazo.dralevio.places;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.fenlazo.dralevio.Activity.FavCountryMapActivity;
import com.fenlazo.dralevio.Activity.FavPlacesMapActivity;
import com.fenlazo.dralevio.Activity.MapActivity;
import com.fenlazo.dralevio.Activity.SouvenirsMapActivity;
import com.fenlazo.dralevio.Activity.VisitedCountryMapActivity;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The map screens: the server's places of the user drawn as markers. */
@RunWith(RobolectricTestRunner.class)
public class MapsTest {
    PlaceTestSupport places;

    @Before
    public void setUp() {
        places = new PlaceTestSupport();
    }

    @After
    public void tearDown() {
        places.stop();
    }

    /** The map that the screen's map fragment handed out, once it is ready. */
    static GoogleMap mapOf(FragmentActivity activity) throws InterruptedException {
        SupportMapFragment fragment = (SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mapFragment);
        GoogleMap[] map = new GoogleMap[1];
        fragment.getMapAsync(m -> map[0] = m);
        PlaceTestSupport.until(() -> map[0] != null);
        return map[0];
    }

    static List<String> titles(GoogleMap map) {
        List<String> titles = new ArrayList<>();
        for (Marker m : map.markers) titles.add(m.getTitle());
        return titles;
    }

    @Test
    public void visitedCountriesAreMarkersAndTheirWindowNamesThePlace() throws Exception {
        places.server.store.table("trips").add(new JSONObject().put("id", 1).put("user_id", places.user.id)
                .put("title", "Spring").put("holiday_location", "Kyoto").put("holiday_lat", "35.0116").put("holiday_long", "135.7681"));
        places.server.store.table("trips").add(new JSONObject().put("id", 2).put("user_id", places.user.id)
                .put("title", "Road trip").put("holiday_location", "Somewhere").put("holiday_lat", JSONObject.NULL).put("holiday_long", JSONObject.NULL));
        places.server.store.table("trips").add(new JSONObject().put("id", 3).put("user_id", places.user.id + 1)
                .put("title", "Not mine").put("holiday_location", "Lima").put("holiday_lat", "-12.04").put("holiday_long", "-77.04"));

        VisitedCountryMapActivity activity = Robolectric.buildActivity(VisitedCountryMapActivity.class).setup().get();
        PlaceTestSupport.until(() -> activity.visitedCountries.size() > 0);
        GoogleMap map = mapOf(activity);
        PlaceTestSupport.until(() -> !map.markers.isEmpty());

        assertEquals(2, activity.pendingCountries.size());
        assertEquals(List.of("Kyoto"), titles(map));
        Marker kyoto = map.markers.get(0);
        assertEquals(35.0116, kyoto.getPosition().latitude, 1e-9);
        assertEquals(12f, map.camera.zoom, 0);
        assertEquals(R.mipmap.ic_launcher_round, kyoto.getIcon().resourceId);

        map.tap(kyoto);
        assertTrue(kyoto.isInfoWindowShown());
        assertEquals("Kyoto", ((TextView) map.infoWindow.findViewById(R.id.itemVehicleNumberTextView)).getText().toString());
    }

    @Test
    public void favouriteCountriesOfAFriendAreMarkers() throws Exception {
        places.server.store.table("favourite_countries").add(new JSONObject().put("id", "1").put("user_id", "" + (places.user.id + 1))
                .put("country_name", "Peru").put("country_lat", "-9.19").put("country_long", "-75.02"));
        places.server.store.table("favourite_countries").add(new JSONObject().put("id", "2").put("user_id", "" + places.user.id)
                .put("country_name", "Chile").put("country_lat", "-35.67").put("country_long", "-71.54"));

        Intent intent = new Intent().putExtra("id", "" + (places.user.id + 1));
        FavCountryMapActivity activity = Robolectric.buildActivity(FavCountryMapActivity.class, intent).setup().get();
        GoogleMap map = mapOf(activity);
        PlaceTestSupport.until(() -> !map.markers.isEmpty());

        assertEquals(List.of("Peru"), titles(map));
        assertEquals(R.drawable.ic_google_place, map.markers.get(0).getIcon().resourceId);
    }

    @Test
    public void noFavouritePlacesLeavesABareMapAndSaysSo() throws Exception {
        FavPlacesMapActivity activity = Robolectric.buildActivity(FavPlacesMapActivity.class).setup().get();
        PlaceTestSupport.until(() -> ShadowToast.getLatestToast() != null);
        GoogleMap map = mapOf(activity);

        assertEquals("No Data Found", ShadowToast.getTextOfLatestToast());
        assertTrue(map.markers.isEmpty());
        assertEquals(0f, map.camera.zoom, 0);
        assertTrue(!map.getUiSettings().compass && !map.getUiSettings().zoomControls);
    }

    @Test
    public void fourFavouritePlacesCloseTogetherAreOneCluster() throws Exception {
        for (int i = 0; i < 4; i++) {
            places.server.store.table("favourite_places").add(new JSONObject().put("id", "" + i).put("user_id", "" + places.user.id)
                    .put("place_name", "Cafe " + i).put("place_lat", "48.85" + i).put("place_long", "2.35" + i));
        }
        FavPlacesMapActivity activity = Robolectric.buildActivity(FavPlacesMapActivity.class).setup().get();
        PlaceTestSupport.until(() -> activity.placeItems.size() == 4);
        GoogleMap map = mapOf(activity);
        PlaceTestSupport.until(() -> !map.markers.isEmpty());

        assertEquals(List.of("4"), titles(map));
    }

    @Test
    public void souvenirsSitAtTheEndOfTheirTrips() throws Exception {
        places.server.store.table("trips").add(new JSONObject().put("id", 5).put("user_id", places.user.id)
                .put("title", "Lisbon weekend").put("end_lat", "38.7223").put("end_lng", "-9.1393"));
        places.server.store.table("souvenirs").add(new JSONObject().put("id", 1).put("user_id", places.user.id)
                .put("trip_id", 5).put("name", "Tile").put("time", "1594985850"));
        places.server.store.table("souvenirs").add(new JSONObject().put("id", 2).put("user_id", places.user.id)
                .put("trip_id", 99).put("name", "Lost").put("time", "1594985850"));

        SouvenirsMapActivity activity = Robolectric.buildActivity(SouvenirsMapActivity.class).setup().get();
        GoogleMap map = mapOf(activity);
        PlaceTestSupport.until(() -> !map.markers.isEmpty());

        assertEquals(1, activity.souvenirs.size());
        assertEquals(List.of("Lisbon weekend"), titles(map));
        map.tap(map.markers.get(0));
        assertEquals("Tile", ((TextView) map.infoWindow.findViewById(R.id.itemVehicleNumberTextView)).getText().toString());
        assertEquals("Lisbon weekend", ((TextView) map.infoWindow.findViewById(R.id.itemDriverNameTextView)).getText().toString());
    }

    @Test
    public void aFoundPlaceIsShownOnItsOwnMap() throws Exception {
        Intent intent = new Intent().putExtra("name", "Blue Mosque").putExtra("formatted_address", "Istanbul")
                .putExtra("lat", "41.0054").putExtra("lng", "28.9768").putExtra("rating", "4.7").putExtra("photo_reference", "");
        MapActivity activity = Robolectric.buildActivity(MapActivity.class, intent).setup().get();
        GoogleMap map = mapOf(activity);
        PlaceTestSupport.until(() -> !map.markers.isEmpty());

        assertEquals(List.of("Blue Mosque"), titles(map));
        assertEquals(41.0054, map.camera.target.latitude, 1e-9);
        map.tap(map.markers.get(0));
        assertEquals("Istanbul", ((TextView) map.infoWindow.findViewById(R.id.itemDriverNameTextView)).getText().toString());
    }

    @Test
    public void aRefusedVisitedCountriesRequestSaysNoDataThenWhyAndDrawsNothing() throws Exception {
        MyApplication.sharedPreferences.setKey("apiToken", "not-a-token");
        VisitedCountryMapActivity activity = Robolectric.buildActivity(VisitedCountryMapActivity.class).setup().get();
        PlaceTestSupport.until(() -> ShadowToast.shownToastCount() == 2);

        assertTrue(ShadowToast.showedToast("No Data Found"));
        assertEquals("Unauthenticated.", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.pendingCountries.isEmpty() && activity.visitedCountries.isEmpty());
    }
}
