package com.fenlazo.dralevio.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.CreateTripActivity;
import com.fenlazo.dralevio.Activity.HomeActivity;
import com.fenlazo.dralevio.Activity.SettingActivity;
import com.fenlazo.dralevio.Fragment.ChatFragment;
import com.fenlazo.dralevio.Fragment.HomeCameraFragment;
import com.fenlazo.dralevio.Fragment.HomeFragment;
import com.fenlazo.dralevio.Fragment.HomeParentFragment;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    BackendServer server;
    Store.User me;

    @Before
    public void setUp() {
        server = TestBackend.startBackend();
        me = TestBackend.user(server, "Meera Nair");
        TestBackend.signIn(me);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    HomeFragment homePage(HomeActivity home) {
        HomeParentFragment pager = (HomeParentFragment) home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        return (HomeFragment) pager.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().get();
    }

    @Test
    public void homeOpensAfterSignInOnTheProfileHomeWithTheUsersCounts() throws Exception {
        server.store.table("trips").add(BackendServer.obj("id", 1, "user_id", me.id, "title", "Goa", "time", "1700000000"));
        server.store.table("trips").add(BackendServer.obj("id", 2, "user_id", me.id, "title", "Hampi", "time", "1700000000"));
        server.store.table("points").add(BackendServer.obj("user_id", me.id, "points", 40));
        server.store.table("points").add(BackendServer.obj("user_id", me.id + 1, "points", 99));

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeFragment page = homePage(home);
        assertEquals(1, HomeParentFragment.parentViewPager.getCurrentItem());
        assertEquals("Meera Nair", page.nameText.getText().toString());
        TestBackend.waitFor(() -> page.tripsText.getText().length() > 0 && page.pointsText.getText().length() > 0);
        assertEquals("2 Trips", page.tripsText.getText().toString());
        assertEquals("40 Points", page.pointsText.getText().toString());
    }

    @Test
    public void theCameraAndChatPagesHideTheBottomBar() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeParentFragment pager = (HomeParentFragment) home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);

        HomeParentFragment.parentViewPager.setCurrentItem(2, false);
        TestBackend.settle();
        assertTrue(pager.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ChatFragment && f.isResumed()));
        assertEquals(View.GONE, home.bottomNavigation.getVisibility());

        HomeParentFragment.parentViewPager.setCurrentItem(1, false);
        TestBackend.settle();
        assertEquals(View.VISIBLE, home.bottomNavigation.getVisibility());

        HomeParentFragment.parentViewPager.setCurrentItem(0, false);
        TestBackend.settle();
        assertTrue(pager.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof HomeCameraFragment && f.isResumed()));
        assertTrue(HomeActivity.Fragment_camera);
        assertEquals(View.GONE, home.bottomNavigation.getVisibility());

        // The Home item brings the pager back to the profile home.
        home.bottomNavigation.setSelectedItemId(R.id.nav_home);
        assertEquals(1, HomeParentFragment.parentViewPager.getCurrentItem());
        assertTrue(!HomeActivity.Fragment_camera);
    }

    @Test
    public void theBottomBarAndTheDrawerOpenTheOtherScreens() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.bottomNavigation.setSelectedItemId(R.id.nav_trip);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(CreateTripActivity.class.getName(), next.getComponent().getClassName());
        // The bar stays on home: the create screens come back with "trip_nav".
        assertEquals(R.id.nav_home, home.bottomNavigation.getSelectedItemId());

        home.findViewById(R.id.drawer_settings).performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
