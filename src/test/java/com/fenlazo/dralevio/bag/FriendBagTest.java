package com.fenlazo.dralevio.bag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.fenlazo.dralevio.Activity.AllSouvenirsActivity;
import com.fenlazo.dralevio.Activity.FriendBagActivity;
import com.fenlazo.dralevio.Adapter.ViewPagerAdapter;
import com.fenlazo.dralevio.Bean.CountryVisitedbean;
import com.fenlazo.dralevio.Bean.SouvenirsNewBean;
import com.fenlazo.dralevio.Fragment.FriendBag.FriendCountriesFragment;
import com.fenlazo.dralevio.Fragment.FriendBag.FriendPassportFragment;
import com.fenlazo.dralevio.Fragment.FriendBag.FriendSouvenirsFragment;
import com.fenlazo.dralevio.Fragment.FriendCountryVisitedFragment;
import com.fenlazo.dralevio.Fragment.FriendVisaFragment;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import backend.Store;

/** A friend's bag: the friend's visited countries, passport stamps and souvenirs; "view all" opens my souvenir grid. */
@RunWith(RobolectricTestRunner.class)
public class FriendBagTest {
    BagTestSupport bag;
    Store.User friend;

    @Before
    public void setUp() {
        bag = new BagTestSupport();
        friend = BagTestSupport.user(bag.server, "Ken Sato");
    }

    @After
    public void tearDown() {
        bag.stop();
    }

    void trip(int id, int userId, String country) throws Exception {
        bag.server.store.table("trips").add(new JSONObject().put("id", id).put("user_id", userId).put("title", "To " + country)
                .put("country", country).put("trip_category", "1").put("cover_img", "").put("start_location", "Home")
                .put("end_location", country).put("city", "").put("start_time", "1600000000").put("end_time", "1600500000")
                .put("parent_id", "0").put("time", "1599000000").put("holiday_location", country)
                .put("holiday_lat", "10.0").put("holiday_long", "20.0"));
    }

    void souvenir(int id, int userId, String name) throws Exception {
        bag.server.store.table("souvenirs").add(new JSONObject().put("id", id).put("user_id", userId).put("trip_id", 1)
                .put("name", name).put("image", "").put("time", "1600000000"));
    }

    @Test
    public void showsTheFriendsCountriesStampsAndSouvenirs() throws Exception {
        trip(1, friend.id, "Peru");
        trip(2, bag.user.id, "Norway");
        bag.server.store.table("visas").add(new JSONObject().put("user_id", friend.id)
                .put("visa_country", "Peru").put("time", "1594985850").put("trip_id", "1"));
        souvenir(2, bag.user.id, "Troll figure");
        // The souvenirs there are to earn: the friend's one trip unlocks the first, not the second.
        bag.server.store.table("souvenir_catalogue").add(new JSONObject().put("id", 1).put("name", "Alpaca scarf")
                .put("count_trip", "1").put("image", "").put("time", "1600000000"));
        bag.server.store.table("souvenir_catalogue").add(new JSONObject().put("id", 2).put("name", "Globe")
                .put("count_trip", "5").put("image", "").put("time", "1600000000"));

        FriendBagActivity screen = Robolectric.buildActivity(FriendBagActivity.class, new Intent().putExtra("friend_id", "" + friend.id)
                .putExtra("name", "Ken Sato").putExtra("profile_pic", "")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = screen.current_fragment.getView().findViewById(R.id.my_trips_viewPager);
        FriendCountryVisitedFragment visited = (FriendCountryVisitedFragment) ((ViewPagerAdapter) pager.getAdapter()).getItem(0);
        assertEquals(FriendCountriesFragment.class, screen.current_fragment.getClass());
        BagTestSupport.waitFor(() -> visited.countries != null && visited.countries.size() == 1);
        assertEquals("Peru", ((CountryVisitedbean) visited.countries.get(0)).getCountry());

        screen.passportTab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FriendPassportFragment passport = (FriendPassportFragment) screen.current_fragment;
        BagTestSupport.waitFor(() -> passport.countryList != null && passport.countryList.size() == 1);

        screen.souvenirsTab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FriendSouvenirsFragment souvenirs = (FriendSouvenirsFragment) screen.current_fragment;
        BagTestSupport.waitFor(() -> souvenirs.souvenirList.size() == 2);
        assertEquals("Alpaca scarf", ((SouvenirsNewBean) souvenirs.souvenirList.get(0)).getName());
        assertEquals(1, souvenirs.tripCount);
        souvenirs.recyclerView.measure(0, 0);
        souvenirs.recyclerView.layout(0, 0, 1080, 1920);
        assertEquals(View.GONE, souvenirs.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lockImageView).getVisibility());
        assertEquals(View.VISIBLE, souvenirs.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.lockImageView).getVisibility());

        souvenirs.viewAllOnMapText.performClick();
        Intent all = shadowOf(screen).getNextStartedActivity();
        assertEquals(AllSouvenirsActivity.class.getName(), all.getComponent().getClassName());
        AllSouvenirsActivity grid = Robolectric.buildActivity(AllSouvenirsActivity.class, all).setup().get();
        BagTestSupport.waitFor(() -> grid.souvenirs != null && grid.souvenirs.size() == 3);
        assertEquals("Troll figure", grid.souvenirs.get(0).getName());
        assertEquals("Globe", grid.souvenirs.get(2).getName());
    }

    @Test
    public void pullingMySouvenirGridAfterItFailedToLoadLeavesTheGridUp() throws Exception {
        BagTestSupport.stopServing(bag.server);
        AllSouvenirsActivity grid = Robolectric.buildActivity(AllSouvenirsActivity.class).setup().get();
        BagTestSupport.settle();
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(grid.swipeRefreshLayout)).onRefresh();
        assertFalse(grid.swipeRefreshLayout.isRefreshing());
        assertFalse(grid.isFinishing());
    }

    @Test
    public void theCheckInsTabListsThePlacesOfTheFriendsTripPlans() throws Exception {
        trip(1, friend.id, "Peru");
        trip(2, friend.id, "Chile");
        bag.server.store.table("customize_plans").add(new JSONObject().put("id", 4).put("user_id", friend.id).put("trip_id", 1)
                .put("date_time", "1600100000").put("location", "Machu Picchu").put("latitude", "-13.16").put("longitude", "-72.54")
                .put("parent_id", "0").put("is_customize", "0").put("time", "1600000000"));
        FriendBagActivity screen = Robolectric.buildActivity(FriendBagActivity.class, new Intent().putExtra("friend_id", "" + friend.id)
                .putExtra("name", "Ken Sato").putExtra("profile_pic", "")).setup().get();
        screen.checkInsTab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = screen.current_fragment.getView().findViewById(R.id.my_trips_viewPager);
        com.fenlazo.dralevio.Fragment.FriendCheckInsFragment1 alerts =
                (com.fenlazo.dralevio.Fragment.FriendCheckInsFragment1) ((com.fenlazo.dralevio.Adapter.ViewPagerAdapter2) pager.getAdapter()).getItem(0);
        BagTestSupport.waitFor(() -> alerts.checkIns.size() == 1);
        assertEquals("Machu Picchu", alerts.checkIns.get(0).getLocation());
        assertEquals("To Peru", alerts.checkIns.get(0).getTrip_title());
    }

    /** A rotation on any tab re-creates its fragments, which ask for the friend's data again, not for no one's. */
    @Test
    public void theTabsFragmentsKeepTheFriendThroughARotation() throws Exception {
        bag.server.store.table("visas").add(new JSONObject().put("user_id", friend.id)
                .put("visa_country", "Peru").put("time", "1594985850").put("trip_id", "1"));
        List<String> asked = new ArrayList<>();
        MyApplication.mRequestQue.addRequestFinishedListener(request -> asked.add(request.getUrl()));
        ActivityController<FriendBagActivity> host = Robolectric.buildActivity(FriendBagActivity.class, new Intent()
                .putExtra("friend_id", "" + friend.id).putExtra("name", "Ken Sato").putExtra("profile_pic", "")).setup();
        for (int tab : new int[]{R.id.layout1, R.id.layout2, R.id.layout3, R.id.layout4, R.id.layout5}) {
            host.get().findViewById(tab).performClick();
            BagTestSupport.settle();
            host.recreate();
            BagTestSupport.settle();
        }
        assertFalse(asked.toString(), asked.toString().contains("/null"));
        FriendVisaFragment visa = (FriendVisaFragment) host.get().getSupportFragmentManager().getFragments().get(0);
        assertEquals("Ken Sato", visa.surnameText.getText().toString());
    }
}
