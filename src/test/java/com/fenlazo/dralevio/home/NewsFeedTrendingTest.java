package com.fenlazo.dralevio.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlazo.dralevio.Adapter.MediaRecyclerAdapter;
import com.fenlazo.dralevio.BottomSheetFragment.HangoutOptionsFragment;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.HangoutMemoryAllData;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.MuseAllData;
import com.fenlazo.dralevio.Model.MuseModel;
import com.fenlazo.dralevio.R;
import com.google.gson.Gson;

import com.fenlazo.dralevio.Fragment.NewsFeed.MyTrendingFragment;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.ExploreAllData;
import com.fenlazo.dralevio.Adapter.TopBlogerTravelr;
import com.fenlazo.dralevio.MyAdapter.TrendingBlogerTravler;
import com.fenlazo.dralevio.Model.TrendingMemoryPojo;
import com.fenlazo.dralevio.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import backend.Store;

/** The news feed's trending tab: everyone's posts from the stand-in, a further page at the end of the scroll; trending hashtags, bloggers and travellers. */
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

    /** A picture memory of trip 1, as the memory part stores it. */
    void memory(int id, Store.User owner, String text, String file) {
        String time = "" + (1700000100 + id);
        server.store.table("memories").add(BackendServer.obj("id", id, "user_id", owner.id, "trip_id", 1, "post_text", text, "time", time,
                "memory_doc", new org.json.JSONArray().put(BackendServer.obj("id", "" + id, "user_id", "" + owner.id, "trip_id", "1",
                        "memory_id", "" + id, "experience_id", "", "file", file, "file_type", "i", "time", time))));
    }

    @Test
    public void theTrendingTabShowsTrendingHashtagsBloggersAndTravellers() throws Exception {
        server.store.table("trips").add(BackendServer.obj("id", 1, "user_id", ravi.id, "title", "Kerala", "trip_category", "1", "country", "India", "time", "1700000000"));
        memory(1, ravi, "Appam #Food", "uploads/memories/appam.png");
        memory(2, me, "Fish curry #food #Beach", "uploads/memories/curry.png");
        Store.User blogger = TestBackend.user(server, "Asha Blogs");
        blogger.blogger = "1";
        MyTrendingFragment trending = FeedsTest.show(new MyTrendingFragment());
        TestBackend.waitFor(() -> trending.bloggersList.size() == 4);

        // The most used hashtag first, with its country, count, first picture and authors.
        TopBlogerTravelr food = (TopBlogerTravelr) trending.bloggersList.get(0);
        assertEquals("memory", food.getObject_type());
        TrendingMemoryPojo hashtag = food.getTrendingMemoryPojo();
        assertEquals("#Food India 2 uploads/memories/appam.png", hashtag.getHastag() + " " + hashtag.getCountry() + " "
                + hashtag.getReviewCount() + " " + hashtag.getImage());
        assertEquals(2, hashtag.getUser().size());
        assertEquals("#Beach", ((TopBlogerTravelr) trending.bloggersList.get(1)).getTrendingMemoryPojo().getHastag());
        assertEquals("Asha Blogs", ((TopBlogerTravelr) trending.bloggersList.get(2)).getFamousBloggerModel().getName());
        // Ravi is the one other traveller with posts.
        TopBlogerTravelr traveller = (TopBlogerTravelr) trending.bloggersList.get(3);
        assertEquals("Ravi Kumar 1 1", traveller.getFamousTravellerBean().getName() + " "
                + traveller.getFamousTravellerBean().getTrips_count() + " " + traveller.getFamousTravellerBean().getExperiences_count());
        // Page 2 is empty: the list ends there.
        trending.loadNewTrendingMemory(2);
        TestBackend.waitFor(() -> trending.bloggersExhausted);
        assertEquals(4, trending.bloggersAdapter.getItemCount());
    }

    /** A muse as the trending list holds it. */
    static ExploreAllData muse(String id, String likes) {
        MuseAllData muse = new MuseAllData();
        muse.setId(id);
        muse.setType("i");
        muse.setLikes_count(likes);
        ExploreAllData item = new ExploreAllData();
        item.setObject_type("muses");
        item.setMuseAllData(muse);
        return item;
    }

    static String museLikes(RecyclerView list, int position) {
        RecyclerView players = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.exoPlayerRecyclerView);
        return ((MediaRecyclerAdapter) players.getAdapter()).mediaObjects.get(0).getLikes_count();
    }

    @Test
    public void aMuseLikedInItsOwnScreenShowsTheNewCountOnItsCard() throws Exception {
        trip(1, ravi, "Trip 1", "1700000011");
        MyTrendingFragment trending = FeedsTest.show(new MyTrendingFragment());
        TestBackend.waitFor(() -> trending.exploreList.size() == 1);
        trending.exploreList.add(0, muse("7", "2"));
        trending.exploreList.add(1, muse("8", "4"));
        trending.trendingAdapter.notifyDataSetChanged();
        TestBackend.settle();
        // Half of each muse card on screen.
        trending.trendingRecyclerView.scrollBy(0, trending.trendingRecyclerView.getHeight() / 2);
        TestBackend.settle();
        // What the muse screen broadcasts after a like.
        MuseModel liked = new MuseModel();
        liked.setId("7");
        liked.setLikes_count("3");
        trending.getActivity().sendBroadcast(new Intent("TAG_REFRESH_1").setPackage(trending.getActivity().getPackageName())
                .putExtra("museModel", new Gson().toJson(liked)));
        TestBackend.settle();
        assertEquals("3 4", museLikes(trending.trendingRecyclerView, 0) + " " + museLikes(trending.trendingRecyclerView, 1));
    }

    @Test
    public void theAuthorOpensTheOptionsOfAHangoutMemoryCard() throws Exception {
        trip(1, ravi, "Trip 1", "1700000011");
        MyTrendingFragment trending = FeedsTest.show(new MyTrendingFragment());
        TestBackend.waitFor(() -> trending.exploreList.size() == 1);
        HangoutMemoryAllData memory = new HangoutMemoryAllData();
        memory.setId("5");
        memory.setUser_id("" + me.id);
        memory.setHangoutMemoryDocsList(new java.util.ArrayList<>());
        memory.setTime("1700000100");
        memory.setLikes_count("0");
        memory.setMy_like_count("0");
        ExploreAllData item = new ExploreAllData();
        item.setObject_type("hangoutmemory");
        item.setHangoutMemoryAllData(memory);
        trending.exploreList.add(0, item);
        trending.trendingAdapter.notifyDataSetChanged();
        TestBackend.settle();
        trending.trendingRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.optionsFloatingActionButton).performClick();
        TestBackend.settle();
        assertTrue(trending.getActivity().getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof HangoutOptionsFragment));
    }

    @Test
    public void anEntryOfAnotherKindInTheBloggerStripLeavesTheBloggerShown() throws Exception {
        Store.User blogger = TestBackend.user(server, "Asha Blogs");
        blogger.blogger = "1";
        MyTrendingFragment trending = FeedsTest.show(new MyTrendingFragment());
        TestBackend.waitFor(() -> trending.bloggersList.size() == 1);
        // The listener keeps an entry of any other object_type, with only its type set.
        TopBlogerTravelr other = new TopBlogerTravelr();
        other.setObject_type("place");
        trending.bloggersList.add(0, other);
        trending.bloggersAdapter.notifyDataSetChanged();
        TestBackend.settle();
        assertTrue(trending.bloggersRecyclerView.findViewHolderForAdapterPosition(1) instanceof TrendingBlogerTravler.BloggerHolder);
    }
}
