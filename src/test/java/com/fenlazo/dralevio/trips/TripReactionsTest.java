package com.fenlazo.dralevio.trips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlazo.dralevio.Activity.MySingleTripActivity;
import com.fenlazo.dralevio.Activity.TripByCItyActivity;
import com.fenlazo.dralevio.Adapter.UserLikesListAdapter;
import com.fenlazo.dralevio.Bean.UserBean;
import com.fenlazo.dralevio.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import backend.BackendServer;
import backend.Store;

/** Liking a trip, marking "been there", and seeing who liked it or has been there. */
@RunWith(RobolectricTestRunner.class)
public class TripReactionsTest {

    BackendServer server;
    Store.User me, asha, vikram;
    JSONObject trip;
    long now = System.currentTimeMillis() / 1000;

    @Before
    public void setUp() throws Exception {
        server = TripTestSupport.startBackend();
        me = TripTestSupport.signedIn(server, "Ravi Kumar");
        asha = TripTestSupport.user(server, "Asha Rao");
        vikram = TripTestSupport.user(server, "Vikram Shah");
        trip = TripTestSupport.addTrip(server, asha, "Ladakh by road", now - 86400, now + 86400);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    void mark(String table, Store.User who) throws Exception {
        server.store.table(table).add(new JSONObject().put("id", server.store.nextId(table))
                .put("trip_id", trip.getInt("id")).put("user_id", who.id));
    }

    MySingleTripActivity openTrip() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MySingleTripActivity.class).putExtra("trip_id", trip.getString("id"));
        MySingleTripActivity single = Robolectric.buildActivity(MySingleTripActivity.class, open).setup().get();
        TripTestSupport.waitFor(() -> single.trips.size() == 1);
        return single;
    }

    static String names(BottomSheetDialog sheet) {
        RecyclerView list = sheet.findViewById(R.id.recyclerView);
        List<UserBean> users = ((UserLikesListAdapter) list.getAdapter()).users;
        StringBuilder s = new StringBuilder();
        for (UserBean u : users) s.append(s.length() == 0 ? "" : ", ").append(u.getName());
        return s.toString();
    }

    @Test
    public void likesATrip() throws Exception {
        MySingleTripActivity single = openTrip();
        ImageView likeIcon = TripViewTest.row(single.recyclerView, 0).findViewById(R.id.likeIv);
        likeIcon.performClick();
        assertEquals(R.drawable.flyhen, shadowOf(likeIcon.getDrawable()).getCreatedFromResId());
        TripTestSupport.waitFor(() -> single.trips.get(0).getIsLikeCount() == 1);
        assertEquals(1, single.trips.get(0).getFlyHighCount());
        assertEquals(1, server.store.table("trip_likes").size());
        assertEquals(me.id, server.store.table("trip_likes").get(0).getInt("user_id"));
    }

    @Test
    public void aTripWithOneFlyingHighIsUnlikedOnTap() throws Exception {
        mark("trip_likes", me);
        MySingleTripActivity single = openTrip();
        TripViewTest.row(single.recyclerView, 0).findViewById(R.id.likeIv).performClick();
        TripTestSupport.waitFor(() -> server.store.table("trip_likes").isEmpty());
        TripTestSupport.waitFor(() -> single.trips.get(0).getIsLikeCount() == 0);
    }

    @Test
    public void aTripOnlySomeoneElseFliesHighIsLikedOnTap() throws Exception {
        mark("trip_likes", vikram);
        MySingleTripActivity single = openTrip();
        TripViewTest.row(single.recyclerView, 0).findViewById(R.id.likeIv).performClick();
        TripTestSupport.waitFor(() -> single.trips.get(0).getIsLikeCount() == 1);
        assertEquals(2, server.store.table("trip_likes").size());
    }

    @Test
    public void marksBeenThereThenSeesWhoHasBeen() throws Exception {
        mark("trip_been_there", vikram);
        MySingleTripActivity single = openTrip();
        View row = TripViewTest.row(single.recyclerView, 0);
        assertEquals("Been there 1", ((TextView) row.findViewById(R.id.been_thereTv)).getText().toString());
        row.findViewById(R.id.been_thereIv).performClick();
        assertEquals("1", single.trips.get(0).getBeen_there_count());
        assertEquals("2", single.trips.get(0).getBeen_there_user_count());
        TripTestSupport.waitFor(() -> server.store.table("trip_been_there").size() == 2);

        TripViewTest.row(single.recyclerView, 0).findViewById(R.id.been_thereTv).performClick();
        BottomSheetDialog sheet = MySingleTripActivity.adapter.beenThereSheet;
        TripTestSupport.waitFor(() -> names(sheet).split(", ").length == 2);
        assertEquals("Ravi Kumar, Vikram Shah", names(sheet));
    }

    @Test
    public void takingBackBeenThereLowersTheCountAndTellsTheServer() throws Exception {
        mark("trip_been_there", me);
        MySingleTripActivity single = openTrip();
        TripViewTest.row(single.recyclerView, 0).findViewById(R.id.been_thereIv).performClick();
        assertEquals("0", single.trips.get(0).getBeen_there_count());
        assertEquals("0", single.trips.get(0).getBeen_there_user_count());
        TripTestSupport.waitFor(() -> server.store.table("trip_been_there").isEmpty());
    }

    @Test
    public void theUsersOwnTripCannotBeMarkedBeenThere() throws Exception {
        for (Long start : new Long[] {now, null}) {
            trip = TripTestSupport.addTrip(server, me, "Goa", start, start == null ? null : now + 86400);
            MySingleTripActivity single = openTrip();
            assertFalse(TripViewTest.row(single.recyclerView, 0).findViewById(R.id.been_thereIv).isClickable());
        }
    }

    @Test
    public void seesWhoLikedATrip() throws Exception {
        mark("trip_likes", vikram);
        mark("trip_likes", me);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TripByCItyActivity.class).putExtra("cityName", "Panaji");
        TripByCItyActivity city = Robolectric.buildActivity(TripByCItyActivity.class, open).setup().get();
        TripTestSupport.waitFor(() -> city.trips.size() == 1);
        View row = TripViewTest.row(city.tripsRecyclerView, 0);
        assertEquals("2 Flying High", ((TextView) row.findViewById(R.id.fly_high_text_view)).getText().toString());
        row.findViewById(R.id.fly_high_text_view).performClick();
        TripTestSupport.waitFor(() -> names(TripByCItyActivity.adapter.bottomSheetDialog).split(", ").length == 2);
        assertEquals("Ravi Kumar, Vikram Shah", names(TripByCItyActivity.adapter.bottomSheetDialog));
    }
}
