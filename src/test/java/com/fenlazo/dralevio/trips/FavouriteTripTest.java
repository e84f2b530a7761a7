package com.fenlazo.dralevio.trips;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.fenlazo.dralevio.Activity.HelloWorldActivity2;
import com.fenlazo.dralevio.Activity.HomeActivity;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.yalantis.ucrop.UCrop;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import backend.BackendServer;
import backend.Store;

/** The trip made at sign-up (HelloWorldActivity2): a title, a holiday place and a cover; it is the user's first trip, in their favourites. */
@RunWith(RobolectricTestRunner.class)
public class FavouriteTripTest {
    BackendServer server;
    Store.User me;

    @Before
    public void setUp() {
        server = TripTestSupport.startBackend();
        me = TripTestSupport.signedIn(server, "Asha Rao");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theFirstTripIsMadeAndHomeOpensOnTrips() throws Exception {
        HelloWorldActivity2 screen = Robolectric.buildActivity(HelloWorldActivity2.class).setup().get();
        screen.titleInput.setText("Dream of Goa");
        screen.onActivityResult(screen.AUTOCOMPLETE_HOLIDAY_REQUEST_CODE, Activity.RESULT_OK,
                new Intent().putExtra("places.place", new Place("p1", "Goa", "Goa, India", new LatLng(15.29, 74.12))));
        File picture = new File(TripTestSupport.picture());
        screen.onActivityResult(UCrop.REQUEST_CROP, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(picture)));
        TripTestSupport.settle();
        screen.nextButton.performClick();
        assertEquals("Done", screen.nextButton.getText().toString());
        screen.nextButton.performClick();

        TripTestSupport.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent home = shadowOf(screen).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("trip_nav", home.getStringExtra("type"));
        JSONObject trip = server.store.table("trips").get(0);
        assertEquals("Dream of Goa", trip.getString("title"));
        assertEquals("Goa, India", trip.getString("holiday_location"));
        assertEquals(me.id, trip.getInt("user_id"));
        assertEquals(trip.getInt("id"), server.store.table("trip_favourites").get(0).getInt("trip_id"));
    }
}
