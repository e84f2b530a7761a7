package com.fenlazo.dralevio.hangout;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.fenlazo.dralevio.Activity.RadarActivity;
import com.fenlazo.dralevio.Bean.UserBean;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Radar.MyRadarFragment;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.squareup.picasso.Downloader;
import com.squareup.picasso.Picasso;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import backend.BackendServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class RadarTest {

    BackendServer server;
    Store.User me, friend, stranger;

    @Before
    public void setUp() {
        server = HangoutTestSupport.startBackend();
        me = HangoutTestSupport.user(server, "Ravi Kumar");
        friend = HangoutTestSupport.user(server, "Asha Rao");
        stranger = HangoutTestSupport.user(server, "Meera Das");
        HangoutTestSupport.signIn(me);
        // The last location fix, as HomeActivity keeps it: Panaji.
        MyApplication.sharedPreferences.setKey("current_lat", "15.4909");
        MyApplication.sharedPreferences.setKey("current_lng", "73.8278");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    void checkIn(Store.User by, String place, String lat, String lng) throws Exception {
        server.store.table("check_ins").add(new JSONObject().put("id", "" + server.store.nextId("check_ins")).put("type", "checkIn")
                .put("user_id", "" + by.id).put("title", place).put("description", place).put("tags", "").put("image", "")
                .put("latitude", lat).put("longitude", lng).put("location_name", place)
                .put("user", new JSONObject().put("id", "" + by.id).put("name", by.name).put("email", by.email).put("profile_pic", "")));
    }

    @Test
    public void theRadarShowsTheCheckInsNearMe() throws Exception {
        checkIn(friend, "Aguada Fort", "15.4920", "73.7737");
        checkIn(friend, "Gateway of India", "28.6129", "77.2295");
        checkIn(stranger, "Miramar Beach", "15.4826", "73.8073");

        RadarActivity screen = Robolectric.buildActivity(RadarActivity.class).setup().get();
        assertEquals(2, ((ViewPager) screen.findViewById(R.id.my_trips_viewPager)).getAdapter().getCount());
        MyRadarFragment radar = (MyRadarFragment) screen.pagerAdapter.getItem(0);
        // The radar asks for the check-ins five seconds after the map is ready.
        HangoutTestSupport.until(() -> radar.clusteredItems != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // api/user/map-check-in-list (FeedRoutes): the check-ins within 500 km, Delhi's left out.
        HangoutTestSupport.waitFor(() -> radar.clusteredItems.size() >= 2);
        assertEquals(2, radar.clusteredItems.size());
        UserBean marker = (UserBean) radar.clusteredItems.get(0);
        assertEquals("Asha Rao", marker.getName());
        assertEquals(15.4920, Double.parseDouble(marker.getLat()), 1e-6);
    }

    @Test
    public void aFriendsPhotoThatArrivesAfterTheirMarkerIsDrawnBecomesItsIcon() throws Exception {
        // Picasso's loads, from the stand-in as the app's other picture loads are (a new Picasso: nothing cached).
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, new Picasso.Builder(RuntimeEnvironment.getApplication()).downloader(new Downloader() {
            @Override
            public Response load(Uri uri, int networkPolicy) throws IOException {
                return new Response(new URL(MyApplication.toBackend(uri.toString())).openStream(), false, -1);
            }

            @Override
            public void shutdown() {
            }
        }).build());
        friend.profilePic = server.store.saveUpload("users", new Store.Upload("a.png", "image/png", Files.readAllBytes(Paths.get(HangoutTestSupport.picture()))));
        checkIn(friend, "Aguada Fort", "15.4920", "73.7737");

        MyRadarFragment radar = (MyRadarFragment) Robolectric.buildActivity(RadarActivity.class).setup().get().pagerAdapter.getItem(0);
        HangoutTestSupport.until(() -> radar.clusteredItems != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        HangoutTestSupport.waitFor(() -> !radar.map.markers.isEmpty() && radar.map.markers.get(0).getIcon() != null);
        // The 4 px photo grown to 100 px, with its 5 px border and 2 px shadow.
        assertEquals(114, radar.map.markers.get(0).getIcon().bitmap.getWidth());
        singleton.set(null, null);
    }
}
