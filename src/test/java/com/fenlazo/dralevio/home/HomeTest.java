package com.fenlazo.dralevio.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.view.View;
import android.widget.ImageView;

import com.fenlazo.dralevio.Activity.CreateTripActivity;
import com.fenlazo.dralevio.Activity.HomeActivity;
import com.fenlazo.dralevio.Activity.NewAllStoriesActivity;
import com.fenlazo.dralevio.Activity.SettingActivity;
import com.fenlazo.dralevio.Bean.StoryBean;
import com.fenlazo.dralevio.Fragment.ChatFragment;
import com.fenlazo.dralevio.Fragment.HomeCameraFragment;
import com.fenlazo.dralevio.Fragment.HomeFragment;
import com.fenlazo.dralevio.Fragment.HomeParentFragment;
import com.fenlazo.dralevio.Fragment.HomeParentNewsFragment;
import com.fenlazo.dralevio.Fragment.NewsFeed.NewFriendsFragment;
import com.fenlazo.dralevio.Fragment.NewsFeed.NewMuseFragment;
import com.fenlazo.dralevio.Fragment.NewsFeed.NewsFeedFragment;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.TestBackend;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.google.android.gms.location.LocationResult;
import com.karumi.dexter.Dexter;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;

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

    /** HomeActivity as the create screens open it, on the profile home ("trip_nav"). */
    public static HomeActivity profileHome() {
        return Robolectric.buildActivity(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("type", "trip_nav")).setup().get();
    }

    HomeFragment homePage(HomeActivity home) {
        HomeParentFragment pager = (HomeParentFragment) home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        return (HomeFragment) pager.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().get();
    }

    @Test
    public void afterSignInHomeOpensOnTheNewsFeedWhoseFriendsTabLoadsTheirPosts() throws Exception {
        Store.User anil = TestBackend.user(server, "Anil Das");
        server.store.table("follows").add(BackendServer.obj("id", 1, "user_id", me.id, "friend_id", anil.id, "status", "a", "time", "1700000000"));
        server.store.table("trips").add(BackendServer.obj("id", 1, "user_id", anil.id, "title", "Goa run", "trip_category", "1",
                "cover_img", "uploads/trips/1.png", "start_location", "Pune", "end_location", "Goa", "start_time",
                "2023-11-01 10:00:00", "end_time", "2023-11-05 10:00:00", "parent_id", "0", "time", "1700000300"));
        MyApplication.sharedPreferences.setKey("current_lat", "18.52");
        MyApplication.sharedPreferences.setKey("current_lng", "73.85");

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeParentNewsFragment pager = (HomeParentNewsFragment) home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertEquals(1, HomeParentNewsFragment.parentViewPager.getCurrentItem());
        NewsFeedFragment feed = (NewsFeedFragment) pager.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NewsFeedFragment).findFirst().get();
        ViewPager tabs = feed.getView().findViewById(R.id.news_parent_viewPager);
        assertEquals("Friend's", tabs.getAdapter().getPageTitle(0));
        NewFriendsFragment friends = (NewFriendsFragment) feed.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NewFriendsFragment).findFirst().get();
        TestBackend.waitFor(() -> friends.feedItems.size() == 1);
        assertEquals("Goa run", friends.feedItems.get(0).getTripAllData().getTitle());
        // The row of new users above the tabs: the other user.
        TestBackend.waitFor(() -> feed.newUserList.size() == 1);
        assertEquals("Anil Das", feed.newUserList.get(0).getName());
    }

    @Test
    public void onAFirstStartTheLocationFixFillsTheNewUsersRowWhichPagesOnScroll() throws Exception {
        for (int i = 1; i <= 12; i++) {
            TestBackend.user(server, "Traveller " + i);
        }
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeParentNewsFragment pager = (HomeParentNewsFragment) home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        NewsFeedFragment feed = (NewsFeedFragment) pager.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NewsFeedFragment).findFirst().get();
        TestBackend.settle();
        assertEquals(0, feed.newUserList.size());

        Location fix = new Location("fused");
        fix.setLatitude(15.5);
        fix.setLongitude(73.8);
        home.locationCallback.onLocationResult(LocationResult.create(Collections.singletonList(fix)));
        assertEquals("15.5", MyApplication.sharedPreferences.getKey("current_lat"));
        TestBackend.waitFor(() -> feed.newUserList.size() == 10);
        // A later fix only updates the stored location; the row is not loaded again.
        fix.setLatitude(15.6);
        home.locationCallback.onLocationResult(LocationResult.create(Collections.singletonList(fix)));
        TestBackend.settle();
        assertEquals("15.6", MyApplication.sharedPreferences.getKey("current_lat"));
        assertEquals(10, feed.newUserList.size());

        // Scrolling to the row's end asks for page 2: the last two users.
        feed.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        feed.recyclerView.layout(0, 0, 1080, 400);
        feed.recyclerView.scrollBy(100000, 0);
        TestBackend.waitFor(() -> feed.newUserList.size() == 12);
        assertEquals("Traveller 1", feed.newUserList.get(11).getName());
    }

    @Test
    public void aFirstLocationFixShowsEachNearbyCheckInOnceOnTheMap() throws Exception {
        Store.User anil = TestBackend.user(server, "Anil Das");
        server.store.table("check_ins").add(BackendServer.obj("id", "1", "type", "checkIn", "user_id", "" + anil.id, "title", "Baga",
                "description", "Baga", "tags", "#goa", "latitude", "15.55", "longitude", "73.75", "location_name", "Baga beach",
                "image", "uploads/check-ins/a.png"));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeParentNewsFragment pager = (HomeParentNewsFragment) home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        NewsFeedFragment feed = (NewsFeedFragment) pager.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NewsFeedFragment).findFirst().get();
        TestBackend.waitFor(() -> feed.googleMap != null);

        // The fix comes before the map's own delayed load of the check-ins, which then runs too.
        Location fix = new Location("fused");
        fix.setLatitude(15.5);
        fix.setLongitude(73.8);
        home.locationCallback.onLocationResult(LocationResult.create(Collections.singletonList(fix)));
        TestBackend.waitFor(() -> feed.googleMap.markers.size() > 0);
        Object drawn = feed.googleMap.markers.get(0);
        TestBackend.waitFor(() -> feed.googleMap.markers.size() != 1 || feed.googleMap.markers.get(0) != drawn);
        assertEquals(1, feed.checkInList.size());
        assertEquals(1, feed.googleMap.markers.size());
    }

    @Test
    public void aTappedCheckInsWindowIsRedrawnWithItsOwnersPictureOnceItArrives() throws Exception {
        Store.User anil = TestBackend.user(server, "Anil Das");
        anil.profilePic = server.store.saveUpload("users", new Store.Upload("a.png", "image/png", Files.readAllBytes(Paths.get(TestBackend.picture()))));
        server.store.table("check_ins").add(BackendServer.obj("id", "1", "type", "checkIn", "user_id", "" + anil.id, "title", "Baga",
                "description", "Baga", "tags", "#goa", "latitude", "15.55", "longitude", "73.75", "location_name", "Baga beach", "image", ""));
        MyApplication.sharedPreferences.setKey("current_lat", "15.5");
        MyApplication.sharedPreferences.setKey("current_lng", "73.8");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeParentNewsFragment pager = (HomeParentNewsFragment) home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        NewsFeedFragment feed = (NewsFeedFragment) pager.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NewsFeedFragment).findFirst().get();
        TestBackend.waitFor(() -> feed.googleMap != null && !feed.googleMap.markers.isEmpty());
        TestBackend.settle();

        int dialogs = ShadowDialog.getShownDialogs().size();
        feed.googleMap.tap(feed.googleMap.markers.get(0));
        ImageView picture = feed.googleMap.infoWindow.findViewById(R.id.user_profile_pic);
        TestBackend.waitFor(() -> picture.getDrawable() instanceof BitmapDrawable);
        TestBackend.settle();
        assertTrue(feed.googleMap.markers.get(0).isInfoWindowShown());
        // Redrawn without a second check-in dialog.
        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void theStoryStripListsAFriendsStoriesAfterTheAddEntryWhichOpensThePicker() throws Exception {
        Store.User anil = TestBackend.user(server, "Anil Das");
        server.store.table("friend_requests").add(BackendServer.obj("id", "1", "user_id", anil.id, "friend_id", me.id, "status", "a", "time", Store.now()));
        for (int id = 1; id <= 2; id++) {
            server.store.table("stories").add(BackendServer.obj("id", id, "user_id", anil.id, "trip_id", 0, "file", "uploads/story/" + id + ".png",
                    "file_type", "i", "time", "" + System.currentTimeMillis() / 1000));
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Dexter keeps one request at a time in a static instance, which an earlier test's may still hold.
        Field dexter = Dexter.class.getDeclaredField("instance");
        dexter.setAccessible(true);
        dexter.set(null, null);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeParentNewsFragment pager = (HomeParentNewsFragment) home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        NewsFeedFragment feed = (NewsFeedFragment) pager.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NewsFeedFragment).findFirst().get();
        TestBackend.waitFor(() -> feed.storyList.size() == 2);
        RecyclerView strip = feed.getView().findViewById(R.id.storiesRecyclerView);
        strip.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        strip.layout(0, 0, 1080, 200);

        strip.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(NewAllStoriesActivity.class.getName(), open.getComponent().getClassName());
        StoryBean shown = Robolectric.buildActivity(NewAllStoriesActivity.class, open).setup().get().storyList.get(open.getIntExtra("story_position", -1));
        assertEquals("" + anil.id, shown.getId());
        assertEquals(1, shown.getStoryModel().get(0).getId());
        assertEquals(2, shown.getStoryModel().get(1).getId());

        strip.findViewHolderForAdapterPosition(0).itemView.performClick();
        TestBackend.settle();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Image From Gallery", picker.getListView().getAdapter().getItem(0));
    }

    @Test
    public void tripNavOpensTheProfileHomeWithTheUsersCounts() throws Exception {
        server.store.table("trips").add(BackendServer.obj("id", 1, "user_id", me.id, "title", "Goa", "time", "1700000000"));
        server.store.table("trips").add(BackendServer.obj("id", 2, "user_id", me.id, "title", "Hampi", "time", "1700000000"));
        server.store.table("points").add(BackendServer.obj("user_id", me.id, "points", 40));
        server.store.table("points").add(BackendServer.obj("user_id", me.id + 1, "points", 99));

        HomeActivity home = profileHome();
        HomeFragment page = homePage(home);
        assertEquals(1, HomeParentFragment.parentViewPager.getCurrentItem());
        assertEquals("Meera Nair", page.nameText.getText().toString());
        TestBackend.waitFor(() -> page.tripsText.getText().length() > 0 && page.pointsText.getText().length() > 0);
        assertEquals("2 Trips", page.tripsText.getText().toString());
        assertEquals("40 Points", page.pointsText.getText().toString());
    }

    @Test
    public void theCameraAndChatPagesHideTheBottomBar() throws Exception {
        HomeActivity home = profileHome();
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

    @Test
    public void aFailedRefreshOfTheExplorePageStopsItsSpinnerAndDialog() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.drawer_explore).performClick();
        NewMuseFragment explore = (NewMuseFragment) home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        TestBackend.settle();
        TestBackend.stopServing(server);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        explore.swipeRefreshLayout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(explore.swipeRefreshLayout)).onRefresh();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TestBackend.until(() -> !explore.swipeRefreshLayout.isRefreshing());
        assertFalse(explore.swipeRefreshLayout.isRefreshing());
        assertFalse(dialog.isShowing());
    }
}
