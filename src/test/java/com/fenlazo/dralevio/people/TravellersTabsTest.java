package com.fenlazo.dralevio.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlazo.dralevio.Activity.HomeActivity;
import com.fenlazo.dralevio.Bean.FamousTravellerBean;
import com.fenlazo.dralevio.Fragment.NewsFeed.TravelerFragment;
import com.fenlazo.dralevio.Fragment.bloggerFragments.BloggerFragment;
import com.fenlazo.dralevio.Fragment.bloggerFragments.BloggerMainFragment;
import com.fenlazo.dralevio.Fragment.bloggerFragments.FamousBloggerModel;
import com.fenlazo.dralevio.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class TravellersTabsTest {

    BackendServer server;
    Store.User me;

    @Before
    public void setUp() {
        server = PeopleTestSupport.startBackend();
        me = PeopleTestSupport.user(server, "Mia Lopez");
        PeopleTestSupport.signIn(me);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    void trips(Store.User u, int n) {
        for (int i = 0; i < n; i++)
            server.store.table("trips").add(BackendServer.obj("id", server.store.nextId("trips"), "user_id", u.id, "title", "Trip " + i));
    }

    static <T extends Fragment> T tab(BloggerMainFragment tabs, Class<T> type) throws InterruptedException {
        PeopleTestSupport.settle();
        for (Fragment f : tabs.getChildFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError(type.getSimpleName());
    }

    @Test
    public void theDrawerOpensTheTravellersAndBloggersTabs() throws Exception {
        Store.User ana = PeopleTestSupport.user(server, "Ana Ruiz"), ben = PeopleTestSupport.user(server, "Ben Hale");
        trips(ana, 1);
        trips(ben, 3);
        server.store.table("memories").add(BackendServer.obj("id", 1, "user_id", ana.id));
        ben.blogger = "1";
        ben.websiteName = "benwanders.example";
        ben.verifyStatus = 1;

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.drawer_travellers).performClick();
        BloggerMainFragment tabs = (BloggerMainFragment) home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertEquals("Traveller", tabs.tabLayout.getTabAt(0).getText().toString());
        assertEquals("Blogger", tabs.tabLayout.getTabAt(1).getText().toString());

        TravelerFragment travellers = tab(tabs, TravelerFragment.class);
        BloggerFragment bloggers = tab(tabs, BloggerFragment.class);
        PeopleTestSupport.waitFor(() -> travellers.travellerList.size() == 2 && bloggers.bloggers.size() == 1);
        FamousTravellerBean top = (FamousTravellerBean) travellers.travellerList.get(0);
        assertEquals("Ben Hale", top.getName());
        assertEquals("3", top.getTrips_count());
        assertEquals(View.GONE, travellers.noDataView.getVisibility());

        RecyclerView list = bloggers.getView().findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("benwanders.example", ((TextView) row.findViewById(R.id.detailsTv)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.blue_tik).getVisibility());
        assertEquals(ben.id + "", ((FamousBloggerModel) bloggers.bloggers.get(0)).getId());
    }

    @Test
    public void anEmptyTravellersPageShowsNoData() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.showTravellers();
        BloggerMainFragment tabs = (BloggerMainFragment) home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        TravelerFragment travellers = tab(tabs, TravelerFragment.class);
        BloggerFragment bloggers = tab(tabs, BloggerFragment.class);
        PeopleTestSupport.waitFor(() -> travellers.noDataView.getVisibility() == View.VISIBLE && bloggers.noDataView.getVisibility() == View.VISIBLE);
        assertTrue(travellers.travellerList.isEmpty());
    }
}
