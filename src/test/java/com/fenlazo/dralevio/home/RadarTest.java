package com.fenlazo.dralevio.home;

import static org.junit.Assert.assertEquals;

import android.location.Location;

import com.fenlazo.dralevio.Activity.RadarActivity;
import com.fenlazo.dralevio.Bean.UserBean;
import com.fenlazo.dralevio.Radar.MyRadarFragment;
import com.fenlazo.dralevio.TestBackend;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.google.android.gms.location.LocationResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;

import backend.BackendServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class RadarTest {

    BackendServer server;

    @Before
    public void setUp() {
        server = TestBackend.startBackend();
        TestBackend.signIn(TestBackend.user(server, "Kabir Shah"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theRadarShowsTheFriendsWhoCheckedInNearby() throws Exception {
        Store.User near = TestBackend.user(server, "Ira Sen");
        Store.User far = TestBackend.user(server, "Dev Kapoor");
        server.store.table("check_ins").add(BackendServer.obj("id", "1", "user_id", "" + near.id,
                "location_name", "Baga Beach", "latitude", "15.5553", "longitude", "73.7517"));
        server.store.table("check_ins").add(BackendServer.obj("id", "2", "user_id", "" + far.id,
                "location_name", "Times Square", "latitude", "40.7580", "longitude", "-73.9855"));
        // Where HomeActivity's location updates leave the device (Panaji).
        MyApplication.sharedPreferences.setKey("current_lat", "15.4909");
        MyApplication.sharedPreferences.setKey("current_lng", "73.8278");

        RadarActivity radar = Robolectric.buildActivity(RadarActivity.class).setup().get();
        MyRadarFragment fragment = (MyRadarFragment) radar.pagerAdapter.getItem(0);
        // What onMapReady prepares before its delayed fetch (the map stand-in never becomes ready).
        fragment.clusteredItems = new ArrayList();
        MyRadarFragment.fetchNearbyUsers(fragment);
        TestBackend.waitFor(() -> !fragment.clusteredItems.isEmpty());
        TestBackend.settle();

        assertEquals(1, fragment.clusteredItems.size());
        UserBean user = (UserBean) fragment.clusteredItems.get(0);
        assertEquals("Ira Sen", user.getName());
        assertEquals("15.5553", user.getLat());
    }

    @Test
    public void withNoStoredLocationTheRadarTakesAFixAndShowsTheFriendsNearIt() throws Exception {
        Store.User near = TestBackend.user(server, "Ira Sen");
        server.store.table("check_ins").add(BackendServer.obj("id", "1", "user_id", "" + near.id,
                "location_name", "Baga Beach", "latitude", "15.5553", "longitude", "73.7517"));

        RadarActivity radar = Robolectric.buildActivity(RadarActivity.class).setup().get();
        MyRadarFragment fragment = (MyRadarFragment) radar.pagerAdapter.getItem(0);
        TestBackend.waitFor(() -> fragment.locationCallback != null);
        Location fix = new Location("fused");
        fix.setLatitude(15.4909);
        fix.setLongitude(73.8278);
        fragment.locationCallback.onLocationResult(LocationResult.create(Collections.singletonList(fix)));

        assertEquals("15.4909", MyApplication.sharedPreferences.getKey("current_lat"));
        TestBackend.waitFor(() -> fragment.clusteredItems.size() == 1);
        assertEquals("Ira Sen", ((UserBean) fragment.clusteredItems.get(0)).getName());
    }
}
