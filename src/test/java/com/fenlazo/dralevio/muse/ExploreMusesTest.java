package com.fenlazo.dralevio.muse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlazo.dralevio.Activity.HomeActivity;
import com.fenlazo.dralevio.Activity.muse.MuseViewActivity;
import com.fenlazo.dralevio.Fragment.NewsFeed.NewMuseFragment;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.ExploreAllData;
import com.fenlazo.dralevio.MyAdapter.MyExploreFiveAdapter;
import com.fenlazo.dralevio.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import backend.Store;

/** The explore feed of muses (NewMuseFragment), opened from the home drawer. */
@RunWith(RobolectricTestRunner.class)
public class ExploreMusesTest {
    MuseTestSupport support;
    Store.User friend;

    @Before
    public void setUp() {
        support = new MuseTestSupport();
        friend = support.addUser("Ravi Kumar");
        long now = System.currentTimeMillis() / 1000;
        // Twelve muses of another user: a page of ten, then two.
        for (int i = 1; i <= 12; i++) addMuse(friend, "Muse " + i, now - 100 + i);
        // The viewer's own muse is not part of their explore feed.
        addMuse(support.user, "My own muse", now);
    }

    @After
    public void tearDown() {
        support.stop();
    }

    void addMuse(Store.User owner, String title, long time) {
        support.server.store.table("muses").add(BackendServer.obj("id", support.server.store.nextId("muses"),
                "user_id", owner.id, "title", title, "country_id", "", "type", "i", "photo", "uploads/muse/" + title + ".png",
                "time", "" + time));
    }

    NewMuseFragment openExplore(HomeActivity home) {
        home.findViewById(R.id.drawer_explore).performClick();
        return (NewMuseFragment) home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** The scroll view at its end asks for the next page, as a user's scroll to the bottom does. */
    static void scrollToEnd(NewMuseFragment explore) throws Exception {
        MuseTestSupport.settle();
        View content = explore.nestedScrollView.getChildAt(0);
        explore.nestedScrollView.scrollTo(0, Math.max(0, content.getBottom() - explore.nestedScrollView.getHeight()));
        // The next frame tells the scroll listeners.
        java.lang.reflect.Method dispatch = android.view.ViewTreeObserver.class.getDeclaredMethod("dispatchOnScrollChanged");
        dispatch.setAccessible(true);
        dispatch.invoke(explore.nestedScrollView.getViewTreeObserver());
    }

    static String title(ExploreAllData item) {
        return item.getMuseAllData().getTitle();
    }

    @Test
    public void exploreLoadsOtherPeoplesMusesPageByPageAndOpensOne() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        NewMuseFragment explore = openExplore(home);

        scrollToEnd(explore);
        MuseTestSupport.waitFor(() -> explore.exploreList.size() == 10);
        assertEquals(1, explore.pageCount);
        assertEquals("Muse 12", title((ExploreAllData) explore.exploreList.get(0)));
        assertEquals("muse", ((ExploreAllData) explore.exploreList.get(0)).getObject_type());

        scrollToEnd(explore);
        MuseTestSupport.waitFor(() -> explore.exploreList.size() == 12);
        assertEquals("Muse 1", title((ExploreAllData) explore.exploreList.get(11)));
        for (Object item : explore.exploreList) assertTrue(!"My own muse".equals(title((ExploreAllData) item)));

        // A muse row shows the post; tapping its picture opens the muse viewer on it.
        RecyclerView rows = explore.recyclerViewFiveTypesExplore;
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        MyExploreFiveAdapter.MuseViewHolder row = (MyExploreFiveAdapter.MuseViewHolder) rows.findViewHolderForAdapterPosition(0);
        RecyclerView media = row.itemView.findViewById(R.id.exoPlayerRecyclerView);
        media.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        media.layout(0, 0, 1080, 1200);
        media.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.backgroundImage).performClick();

        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(MuseViewActivity.class.getName(), open.getComponent().getClassName());
        // The viewer gets the muse shown on the tapped picture, as a one-item list.
        org.json.JSONArray images = new org.json.JSONArray(open.getStringExtra("images"));
        assertEquals(1, images.length());
        assertTrue(images.getJSONObject(0).getString("title").startsWith("Muse "));
        assertEquals("Ravi Kumar", images.getJSONObject(0).getJSONObject("userBeans").getString("name"));
        assertEquals("0", open.getStringExtra("pos"));
    }

    @Test
    public void theBottomReachedAgainBeforeThePageArrivesAsksForItOnce() throws Exception {
        NewMuseFragment explore = openExplore(Robolectric.buildActivity(HomeActivity.class).setup().get());
        scrollToEnd(explore);
        // A second scroll event at the bottom, before the first page's request has even gone out.
        java.lang.reflect.Method dispatch = android.view.ViewTreeObserver.class.getDeclaredMethod("dispatchOnScrollChanged");
        dispatch.setAccessible(true);
        dispatch.invoke(explore.nestedScrollView.getViewTreeObserver());
        MuseTestSupport.waitFor(() -> explore.exploreList.size() == 10);
        MuseTestSupport.settle();
        assertEquals(1, explore.pageCount);
        assertEquals(10, explore.exploreList.size());
    }

    void addClassic(String name, String type, String country, double lat, double lng) {
        support.server.store.table("classics").add(BackendServer.obj("id", support.server.store.nextId("classics"),
                "name", name, "type", type, "country_name", country, "country_code", country.substring(0, 2).toUpperCase(),
                "city_name", name, "description", "About " + name, "image", "uploads/classic/" + name + ".png",
                "latitude", "" + lat, "longitude", "" + lng, "tags", "travel,places"));
    }

    @Test
    public void theCubesShowThePlacesNearTheUserAndViewAllOpensThingsToDo() throws Exception {
        com.fenlazo.dralevio.Utils.MyApplication.sharedPreferences.setKey("current_lat", "12.97");
        com.fenlazo.dralevio.Utils.MyApplication.sharedPreferences.setKey("current_lng", "77.59");
        addClassic("Eiffel Tower", "Things to do", "France", 48.85, 2.29);
        addClassic("Lalbagh", "Things to do", "India", 12.95, 77.58);
        addClassic("Cubbon Park", "Things to do", "India", 12.97, 77.59);
        addClassic("Dosa Camp", "Food", "India", 13.0, 77.6);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        NewMuseFragment explore = openExplore(home);

        MuseTestSupport.waitFor(() -> explore.postList.size() == 3);
        // The nearest place of each kind is its cube; a place 7,000 km away is not near.
        assertEquals("Cubbon Park", explore.thingsTitle.getText().toString());
        assertEquals("In India", explore.thingsSubtitle.getText().toString());
        assertEquals("Dosa Camp", explore.foodTitle.getText().toString());
        assertEquals("Cubbon Park", explore.postList.get(0).getName());

        explore.viewAllTextView.performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(com.fenlazo.dralevio.Activity.ClasisPostes.class.getName(), open.getComponent().getClassName());
        assertEquals("Cubbon Park", open.getStringExtra("Name"));
        assertEquals("Things to do", open.getStringExtra("Type"));
        assertEquals("IN", open.getStringExtra("Country_code"));

        // A cube's picture asks for the matching place of its kind and country, and opens its posts.
        explore.foodImage.performClick();
        MuseTestSupport.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent place = shadowOf(home).getNextStartedActivity();
        assertEquals(com.fenlazo.dralevio.Activity.ClasisSocoialPostes.class.getName(), place.getComponent().getClassName());
        assertEquals("Dosa Camp", place.getStringExtra("Name"));
        assertEquals("Food", place.getStringExtra("Type"));
        assertEquals("yes", place.getStringExtra("Match"));
    }

    @Test
    public void aPlaceWithOneTagShowsItAndItsViewAllOpensItsPosts() throws Exception {
        com.fenlazo.dralevio.Utils.MyApplication.sharedPreferences.setKey("current_lat", "12.97");
        com.fenlazo.dralevio.Utils.MyApplication.sharedPreferences.setKey("current_lng", "77.59");
        addClassic("Cubbon Park", "Things to do", "India", 12.97, 77.59);
        support.server.store.table("classics").get(0).put("tags", "parks");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        NewMuseFragment explore = openExplore(home);
        MuseTestSupport.waitFor(() -> explore.postList.size() == 1);

        RecyclerView rows = explore.postRecyclerView;
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("parks", ((android.widget.TextView) row.findViewById(R.id.tvtag)).getText().toString());
        row.findViewById(R.id.view_all).performClick();
        MuseTestSupport.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(com.fenlazo.dralevio.Activity.ClasisSocoialPostes.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anExplorePageThatFailsShowsNoData() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        NewMuseFragment explore = openExplore(home);
        MuseTestSupport.settle();
        MuseTestSupport.stopServing(support.server);

        scrollToEnd(explore);
        MuseTestSupport.waitFor(() -> explore.noDataTextView.getVisibility() == View.VISIBLE);
        assertEquals(0, explore.exploreList.size());
        assertTrue(!explore.swipeRefreshLayout.isRefreshing());
    }

    @Test
    public void hostsExperiencesShowOnceThePlacesAreBack() throws Exception {
        com.fenlazo.dralevio.Utils.MyApplication.sharedPreferences.setKey("current_lat", "12.97");
        com.fenlazo.dralevio.Utils.MyApplication.sharedPreferences.setKey("current_lng", "77.59");
        for (String name : new String[]{"Pottery class", "Spice walk"}) {
            support.server.store.table("admin_experiences").add(BackendServer.obj("id", support.server.store.nextId("admin_experiences"),
                    "user_id", support.user.id, "name", name, "city_name", "Mysuru", "country_name", "India", "cost", "40",
                    "picture", "uploads/experience/" + name + ".png"));
        }
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        NewMuseFragment explore = openExplore(home);
        assertEquals(View.GONE, explore.linearLayoutExp.getVisibility());

        MuseTestSupport.waitFor(() -> explore.experienceHeadingModelArrayList.size() == 2);
        assertEquals(View.VISIBLE, explore.linearLayoutExp.getVisibility());
        assertEquals("Pottery class", ((com.fenlazo.dralevio.Model.ExperienceModel) explore.experienceHeadingModelArrayList.get(0)).getName());
        // The answer clears the loading flag, so a scroll to the row's end may ask for the next page.
        assertTrue(!explore.isLoading);
    }
}
