package com.fenlazo.dralevio.trips;

import static org.junit.Assert.assertEquals;

import com.fenlazo.dralevio.Fragment.MyTripsFragment;
import com.fenlazo.dralevio.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.Store;

/** Following a friend's trip that I am tagged in, from its sheet on my trips list. */
@RunWith(RobolectricTestRunner.class)
public class TripFollowTest {

    BackendServer server;
    Store.User me;

    @Before
    public void setUp() throws Exception {
        TripTestSupport.workManager();
        server = TripTestSupport.startBackend();
        me = TripTestSupport.signedIn(server, "Ravi Kumar");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void followsATripOnce() throws Exception {
        long now = System.currentTimeMillis() / 1000;
        Store.User friend = TripTestSupport.user(server, "Asha Rao");
        JSONObject trip = TripTestSupport.addTrip(server, friend, "Goa with friends", now - 86400, now + 86400);
        trip.put("tagged", new JSONArray().put(me.id));
        TripTestSupport.signIn(me);
        MyTripsFragment list = TripCopyEditTest.onHome(new MyTripsFragment());
        TripTestSupport.waitFor(() -> list.tripsList != null && list.tripsList.size() == 1);
        TripCopyEditTest.sheetOf(list, list.recyclerView).getView().findViewById(R.id.followTripCardView).performClick();
        TripTestSupport.waitFor(() -> ShadowToast.showedToast("You are now following this trip."));
        assertEquals(1, server.store.table("trip_followers").size());
        assertEquals(me.id, server.store.table("trip_followers").get(0).getInt("user_id"));
    }
}
