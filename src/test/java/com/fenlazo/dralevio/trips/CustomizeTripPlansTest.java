package com.fenlazo.dralevio.trips;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlazo.dralevio.Activity.CustomizeTripActivity;
import com.fenlazo.dralevio.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;
import backend.Store;

/** The places of a trip's plan on CustomizeTripActivity, and removing one of them. */
@RunWith(RobolectricTestRunner.class)
public class CustomizeTripPlansTest {

    BackendServer server;
    Store.User me;

    @Before
    public void setUp() {
        server = TripTestSupport.startBackend();
        me = TripTestSupport.signedIn(server, "Ravi Kumar");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    void plan(int tripId, String location, long when) throws Exception {
        server.store.table("customize_plans").add(new JSONObject().put("id", server.store.nextId("customize_plans"))
                .put("user_id", me.id).put("trip_id", tripId).put("date_time", "" + when).put("location", location)
                .put("latitude", "15.5").put("longitude", "73.8").put("parent_id", "0").put("is_customize", "1")
                .put("time", "" + when));
    }

    @Test
    public void showsThePlanAndRemovesAPlace() throws Exception {
        long now = System.currentTimeMillis() / 1000;
        JSONObject trip = TripTestSupport.addTrip(server, me, "Goa with family", now - 86400, now + 86400);
        plan(trip.getInt("id"), "Calangute", now + 3600);
        plan(trip.getInt("id"), "Panaji", now + 7200);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CustomizeTripActivity.class)
                .putExtra("trip_id", trip.getString("id")).putExtra("user_id", "" + me.id).putExtra("name", me.name)
                .putExtra("profile_pic", "").putExtra("title", "Goa with family").putExtra("start_location", "Pune")
                .putExtra("end_location", "Goa").putExtra("trip_user_profile_url", "").putExtra("cover_img", "")
                .putExtra("start_time", trip.getString("start_time")).putExtra("end_time", trip.getString("end_time"))
                .putExtra("time", trip.getString("time")).putExtra("holiday_location", "");
        CustomizeTripActivity activity = Robolectric.buildActivity(CustomizeTripActivity.class, open).setup().get();
        TripTestSupport.waitFor(() -> activity.planList.size() == 2);

        RecyclerView list = activity.findViewById(R.id.customize_trip_recycler_view);
        TripViewTest.row(list, 0).findViewById(R.id.remove_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        TripTestSupport.waitFor(() -> activity.planList.size() == 1);
        assertEquals(1, server.store.table("customize_plans").size());
        assertEquals("Panaji", server.store.table("customize_plans").get(0).getString("location"));
        assertEquals(View.VISIBLE, list.getVisibility());
    }
}
