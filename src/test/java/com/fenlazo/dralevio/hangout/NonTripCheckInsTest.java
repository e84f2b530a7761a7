package com.fenlazo.dralevio.hangout;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenlazo.dralevio.Bean.CustomizePlansBean;
import com.fenlazo.dralevio.Fragment.MyCheckInsFragment1;
import com.fenlazo.dralevio.Fragment.MyCheckInsFragment2;
import com.fenlazo.dralevio.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import backend.Store;

/** The check-ins made at a happening place (no trip) list as alerts; a trip's plan stays out. */
@RunWith(RobolectricTestRunner.class)
public class NonTripCheckInsTest {

    BackendServer server;
    Store.User me;

    @Before
    public void setUp() throws Exception {
        server = HangoutTestSupport.startBackend();
        me = HangoutTestSupport.user(server, "Ravi Kumar");
        HangoutTestSupport.signIn(me);
        server.store.table("trips").add(new JSONObject().put("id", server.store.nextId("trips")).put("user_id", me.id).put("title", "Goa in June"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A check-in as HappeningDetailActivity's request posts it (api/user/add-customize-trip). */
    JSONObject checkIn(String place, String seconds, String... tripId) throws Exception {
        return HangoutTestSupport.post(server, me, "api/user/add-customize-trip", "time", seconds, "location", place,
                "latitude", "15.49", "longitude", "73.82", "trip_id", tripId.length > 0 ? tripId[0] : "");
    }

    @Test
    public void myCheckInsOutsideTripsListNewestFirst() throws Exception {
        checkIn("Cafe Bodega~Panaji", "1939822200");
        checkIn("Fort Aguada", "1939908600");
        JSONObject plan = checkIn("Baga Beach", "1939995000", "1");
        assertEquals("1", plan.getJSONObject("data").getString("trip_id"));

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MyCheckInsFragment2 alerts = new MyCheckInsFragment2();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, alerts).commitNow();
        HangoutTestSupport.waitFor(() -> alerts.items.size() == 2);
        HangoutTestSupport.settle();
        assertEquals(2, alerts.items.size());
        assertEquals("Fort Aguada", ((CustomizePlansBean) alerts.items.get(0)).getLocation());
        View row = PingFeedTest.row(alerts.recyclerView, 1);
        assertEquals("Cafe Bodega", ((TextView) row.findViewById(R.id.visited_place_text_view)).getText().toString());
        assertEquals(View.GONE, alerts.noDataView.getVisibility());
    }

    @Test
    public void aSecondPageKeepsTheFirstPageInItsPlace() throws Exception {
        for (int i = 1; i <= 12; i++) checkIn("Place " + i, "" + (1939822200 + i));
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MyCheckInsFragment1 alerts = new MyCheckInsFragment1();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, alerts).commitNow();
        HangoutTestSupport.waitFor(() -> alerts.items.size() == 10);
        assertEquals("Place 10", ((CustomizePlansBean) alerts.items.get(0)).getLocation());

        alerts.loadPage(++alerts.page);
        HangoutTestSupport.waitFor(() -> alerts.items.size() == 12);
        assertEquals("Place 10", ((CustomizePlansBean) alerts.items.get(0)).getLocation());
        assertEquals("Place 1", ((CustomizePlansBean) alerts.items.get(9)).getLocation());
        assertEquals("Place 12", ((CustomizePlansBean) alerts.items.get(10)).getLocation());
    }
}
