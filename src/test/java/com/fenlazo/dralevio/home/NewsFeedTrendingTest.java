package com.fenlazo.dralevio.home;

import static org.junit.Assert.assertEquals;

import androidx.core.widget.NestedScrollView;

import com.fenlazo.dralevio.Fragment.NewsFeed.MyTrendingFragment;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.ExploreAllData;
import com.fenlazo.dralevio.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import backend.Store;

/** The news feed's trending tab: everyone's posts from the stand-in, a further page at the end of the scroll. */
@RunWith(RobolectricTestRunner.class)
public class NewsFeedTrendingTest {

    BackendServer server;
    Store.User me, ravi;

    @Before
    public void setUp() {
        server = TestBackend.startBackend();
        me = TestBackend.user(server, "Meera Nair");
        ravi = TestBackend.user(server, "Ravi Kumar");
        TestBackend.signIn(me);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    void trip(int id, Store.User owner, String title, String time) {
        server.store.table("trips").add(BackendServer.obj("id", id, "user_id", owner.id, "title", title, "trip_category", "1",
                "start_location", "Pune", "end_location", "Goa", "start_time", "" + (1767000000 + id * 86400),
                "end_time", "" + (1767000000 + id * 86400 + 3 * 86400), "time", time));
    }

    @Test
    public void theTrendingTabListsPostsFromTheServerAndPagesAtTheEndOfTheScroll() throws Exception {
        for (int i = 1; i <= 12; i++) trip(i, i % 2 == 0 ? me : ravi, "Trip " + i, "17000000" + (10 + i));
        MyTrendingFragment trending = FeedsTest.show(new MyTrendingFragment());
        TestBackend.waitFor(() -> trending.exploreList.size() == 10);
        // The newest trip first (no likes yet), shown as a trip card.
        ExploreAllData first = (ExploreAllData) trending.exploreList.get(0);
        assertEquals("Trip 12", first.getTripAllData().getTitle());
        assertEquals(10, trending.trendingAdapter.getItemCount());

        // Scrolling the outer view to its very end asks for page 2.
        NestedScrollView scroll = trending.scrollView;
        int end = scroll.getChildAt(0).getBottom() - scroll.getHeight();
        scroll.scrollTo(0, end);
        // What the view root does on its next frame after a scroll.
        java.lang.reflect.Method dispatch = android.view.ViewTreeObserver.class.getDeclaredMethod("dispatchOnScrollChanged");
        dispatch.setAccessible(true);
        dispatch.invoke(scroll.getViewTreeObserver());
        TestBackend.waitFor(() -> trending.exploreList.size() == 12);
        assertEquals(2, trending.trendingPage);
        assertEquals("Trip 2", ((ExploreAllData) trending.exploreList.get(10)).getTripAllData().getTitle());
    }
}
