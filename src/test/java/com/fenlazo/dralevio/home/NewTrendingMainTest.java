package com.fenlazo.dralevio.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlazo.dralevio.Fragment.NewTrendingMainFragment;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.ExploreAllData;
import com.fenlazo.dralevio.Model.TaggedPeoplesModel;
import com.fenlazo.dralevio.MyAdapter.MyTrendingFiveAdapter;
import com.fenlazo.dralevio.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import backend.Store;

/** The trending page (new users, trending memories, bloggers, trending feed), hosted in a plain activity. */
@RunWith(RobolectricTestRunner.class)
public class NewTrendingMainTest {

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
    public void theTrendingFeedLoadsFromTheServerAndPagesUntilAnEmptyPage() throws Exception {
        for (int i = 1; i <= 12; i++) trip(i, i % 2 == 0 ? me : ravi, "Trip " + i, "17000000" + (10 + i));
        NewTrendingMainFragment page = FeedsTest.show(new NewTrendingMainFragment());
        TestBackend.waitFor(() -> page.trendingList.size() >= 10);
        assertEquals("Trip 12", ((ExploreAllData) page.trendingList.get(0)).getTripAllData().getTitle());

        // The last card on screen asks for the next page; the empty third page ends the paging.
        page.trendingRecyclerView.scrollBy(0, 1);
        TestBackend.waitFor(() -> page.trendingEnded);
        assertEquals(12, page.trendingList.size());
        assertEquals("Trip 2", ((ExploreAllData) page.trendingList.get(10)).getTripAllData().getTitle());
        assertEquals(12, page.trendingAdapter.getItemCount());
        assertTrue(page.trendingPage >= 3);
    }

    @Test
    public void theHashtagAndBloggerStripsLoadTheirPages() throws Exception {
        trip(1, ravi, "Kerala", "1700000010");
        server.store.table("trips").get(0).put("country", "India");
        for (int i = 1; i <= 11; i++)
            server.store.table("memories").add(BackendServer.obj("id", i, "user_id", ravi.id, "trip_id", 1, "post_text", "Day " + i + " #tag" + i
                    + (i == 3 ? " #tag1" : ""), "time", "" + (1700000100 + i), "memory_doc", new org.json.JSONArray().put(BackendServer.obj("id", "" + i,
                    "user_id", "" + ravi.id, "trip_id", "1", "memory_id", "" + i, "experience_id", "", "file", "uploads/memories/" + i + ".png",
                    "file_type", "i", "time", "" + (1700000100 + i)))));
        Store.User asha = TestBackend.user(server, "Asha Blogs");
        asha.blogger = "1";
        NewTrendingMainFragment page = FeedsTest.show(new NewTrendingMainFragment());

        // Ten hashtags a page, the most used first; the eleventh comes with page 2.
        TestBackend.waitFor(() -> page.memories.size() == 10 && page.bloggers.size() == 1);
        assertEquals("#tag1 India 2", page.memories.get(0).getHastag() + " " + page.memories.get(0).getCountry() + " " + page.memories.get(0).getReviewCount());
        assertEquals("Asha Blogs", ((com.fenlazo.dralevio.Fragment.bloggerFragments.FamousBloggerModel) page.bloggers.get(0)).getName());
        page.loadTrendingMemories(2);
        TestBackend.waitFor(() -> page.memories.size() == 11);
        page.loadTrendingMemories(3);
        page.loadFamousBloggers(2);
        TestBackend.waitFor(() -> page.memoryEnded && page.bloggerEnded);
    }

    @Test
    public void aTripCardReusedForATripWithTaggedPeopleShowsItsTaggedPeopleButton() throws Exception {
        trip(1, ravi, "Hampi", "1700000011");
        trip(2, ravi, "Goa", "1700000012");
        NewTrendingMainFragment page = FeedsTest.show(new NewTrendingMainFragment());
        TestBackend.waitFor(() -> page.trendingList.size() == 2);
        // Hampi (the second card) has a tagged friend; Goa has none.
        ((ExploreAllData) page.trendingList.get(1)).getTripAllData().setTaggedPeoplesModels(java.util.Arrays.asList(new TaggedPeoplesModel()));
        MyTrendingFiveAdapter adapter = page.trendingAdapter;
        RecyclerView.ViewHolder card = adapter.createViewHolder(page.trendingRecyclerView, adapter.getItemViewType(0));
        adapter.bindViewHolder(card, 0);
        // The same card reused for Hampi.
        adapter.bindViewHolder(card, 1);
        assertEquals(View.VISIBLE, ((MyTrendingFiveAdapter.AllMemoryHolderTwo) card).moreOptionsLayout.getVisibility());
    }
}
