package com.fenlazo.dralevio.trips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fenlazo.dralevio.Activity.SingleTripStoryActivity;
import com.fenlazo.dralevio.Activity.TripMapActivity;
import com.fenlazo.dralevio.Activity.TripStoryActivity2;
import com.fenlazo.dralevio.Fragment.MyTripsFragment;
import com.fenlazo.dralevio.Bean.PlaceBean;
import com.fenlazo.dralevio.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.Store;

/** A trip's map (start, end and the places on the way) and its stories, opened from its card. */
@RunWith(RobolectricTestRunner.class)
public class TripMapStoryTest {

    BackendServer server;
    Store.User me;
    JSONObject trip;
    long now = System.currentTimeMillis() / 1000;

    @Before
    public void setUp() throws Exception {
        TripTestSupport.workManager();
        server = TripTestSupport.startBackend();
        me = TripTestSupport.signedIn(server, "Ravi Kumar");
        trip = TripTestSupport.addTrip(server, me, "Goa with family", now - 86400, now + 86400);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Taps the view of the trip's card in My trips and returns the screen it starts. */
    Intent fromCard(int viewId) throws Exception {
        MyTripsFragment list = TripCopyEditTest.onHome(new MyTripsFragment());
        TripTestSupport.waitFor(() -> list.tripsList != null && list.tripsList.size() == 1);
        TripViewTest.row(list.recyclerView, 0).findViewById(viewId).performClick();
        return shadowOf(list.getActivity()).getNextStartedActivity();
    }

    void story(String file) throws Exception {
        server.store.table("stories").add(new JSONObject().put("id", server.store.nextId("stories")).put("user_id", me.id)
                .put("trip_id", trip.getInt("id")).put("file", file).put("file_type", "i").put("time", "" + now));
    }

    @Test
    public void theMapShowsTheStartTheEndTheRouteAndThePlacesOnTheWay() throws Exception {
        server.store.table("customize_plans").add(new JSONObject().put("id", 1).put("user_id", me.id).put("trip_id", trip.getInt("id"))
                .put("date_time", "" + now).put("time", "" + now).put("location", "Kolhapur").put("latitude", "16.7").put("longitude", "74.2")
                .put("is_customize", "1"));
        server.store.table("memories").add(new JSONObject().put("id", 1).put("user_id", me.id).put("trip_id", trip.getInt("id"))
                .put("post_text", "Beach day").put("location", "Calangute").put("lat", "15.5").put("lng", "73.7")
                .put("time", "" + now).put("memory_doc", new JSONArray()));

        Intent open = fromCard(R.id.tripMap);
        assertEquals(TripMapActivity.class.getName(), open.getComponent().getClassName());
        TripMapActivity map = Robolectric.buildActivity(TripMapActivity.class, open).setup().get();
        TripTestSupport.waitFor(() -> map.places != null && map.places.size() == 2 && map.map.markers.size() > 2);
        assertEquals("Pune", map.map.markers.get(0).getTitle());
        assertEquals("Goa", map.map.markers.get(1).getTitle());
        assertEquals("Kolhapur", ((PlaceBean) map.places.get(0)).getName());
        assertEquals("Calangute", ((PlaceBean) map.places.get(1)).getName());
        TripTestSupport.waitFor(() -> map.map.polylines.size() == 1);
        assertTrue(map.map.polylines.get(0).getPoints().size() >= 2);
    }

    @Test
    public void playsTheTripsStoriesFromItsCard() throws Exception {
        story("uploads/story/1.png");
        story("uploads/story/2.png");
        Intent open = fromCard(R.id.trip_story_button);
        assertEquals(SingleTripStoryActivity.class.getName(), open.getComponent().getClassName());
        SingleTripStoryActivity stories = Robolectric.buildActivity(SingleTripStoryActivity.class, open).setup().get();
        TripTestSupport.waitFor(() -> stories.storyList != null && stories.storyList.size() == 2);
        assertEquals("Goa with family", stories.trip.getTitle());
        assertEquals(2, stories.progressView.getChildCount());
    }

    @Test
    public void aTripWithoutStoriesSaysSoAndCloses() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SingleTripStoryActivity.class).putExtra("trip_id", trip.getString("id"));
        SingleTripStoryActivity stories = Robolectric.buildActivity(SingleTripStoryActivity.class, open).setup().get();
        TripTestSupport.waitFor(stories::isFinishing);
        assertEquals("Not Found Trip Story", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theStoryPlayerLoadsTheTripsStories() throws Exception {
        story("uploads/story/1.png");
        story("uploads/story/2.png");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TripStoryActivity2.class).putExtra("trip_id", trip.getString("id"));
        TripStoryActivity2 player = Robolectric.buildActivity(TripStoryActivity2.class, open).setup().get();
        TripTestSupport.waitFor(() -> player.stories.size() == 2);
        assertEquals(2, TripStoryActivity2.storiesProgressView.getChildCount());
        assertTrue(player.findViewById(R.id.viewers) != null);
    }
}
