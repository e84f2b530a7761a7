package com.fenlazo.dralevio.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlazo.dralevio.Adapter.MediaRecyclerAdapter;
import com.fenlazo.dralevio.Adapter.SuggestFollowerAdapter;
import com.fenlazo.dralevio.Fragment.NewsFeed.NewMyExploreFragment;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.ExploreAllData;
import com.fenlazo.dralevio.Model.TrendingMemoryPojo;
import com.fenlazo.dralevio.MyAdapter.MyExploreFiveAdapter;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.TestBackend;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import backend.Store;

/** The news feed's explore tab (NewMyExploreFragment): posts (muses, memories, trips, ...) of the people the user does not follow, paged on scrolling. */
@RunWith(RobolectricTestRunner.class)
public class NewsFeedExploreTest {

    BackendServer server;
    Store.User me, ravi, anil;

    @Before
    public void setUp() {
        server = TestBackend.startBackend();
        me = TestBackend.user(server, "Meera Nair");
        ravi = TestBackend.user(server, "Ravi Kumar");
        anil = TestBackend.user(server, "Anil Das");
        TestBackend.signIn(me);
        // Meera follows Anil, not Ravi.
        server.store.table("follows").add(BackendServer.obj("id", server.store.nextId("follows"), "user_id", me.id,
                "friend_id", anil.id, "status", "a", "time", "1700000000"));
        for (int i = 1; i <= 12; i++) muse(ravi, "Ravi muse " + i, 1700000000 + i);
        muse(anil, "Anil muse", 1700000100);
        muse(me, "My muse", 1700000200);
        // The header's country blocks: the hashtags of memories from trips to a country.
        server.store.table("trips").add(BackendServer.obj("id", 1, "user_id", ravi.id, "title", "Kerala", "country", "India", "time", "1700000000"));
        memory(2, ravi, "Appam at dawn #Food #Beach");
        memory(3, anil, "Fish curry #food");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    void muse(Store.User owner, String title, long time) {
        server.store.table("muses").add(BackendServer.obj("id", server.store.nextId("muses"), "user_id", owner.id,
                "title", title, "country_id", "", "type", "i", "photo", "uploads/muse/" + time + ".png", "time", "" + time));
    }

    /** A memory with its one picture, as the memory forms store it. */
    void memory(int id, Store.User owner, String text) {
        server.store.table("memories").add(BackendServer.obj("id", id, "user_id", owner.id, "trip_id", 1, "post_text", text,
                "time", "1700000300", "memory_doc", new JSONArray().put(BackendServer.obj("id", "" + id, "user_id", "" + owner.id,
                        "trip_id", "1", "memory_id", "" + id, "experience_id", "", "file", "uploads/memories/" + id + ".png",
                        "file_type", "i", "time", "1700000300"))));
    }

    static String title(Object item) {
        ExploreAllData data = (ExploreAllData) item;
        switch (data.getObject_type()) {
            case "memory":
                return data.getMemoryAllData().getPost_text();
            case "trip":
                return data.getTripAllData().getTitle();
            default:
                return data.getMuseAllData().getTitle();
        }
    }

    @Test
    public void theOptionsOfAMuseUnderTheTrendingHeaderReadThatMuse() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NewMyExploreFragment explore = new NewMyExploreFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, explore).commitNow();
        TestBackend.waitFor(() -> explore.exploreList.size() == 10);
        explore.exploreRecycler.scrollToPosition(explore.exploreAdapter.getItemCount() - 1);
        TestBackend.waitFor(() -> explore.exploreList.size() == 14);

        // Row 13 (the header is row 0) shows Ravi's oldest muse; the trip after it is row 14.
        RecyclerView rows = explore.exploreRecycler;
        rows.scrollToPosition(13);
        layOut(rows);
        ((MyExploreFiveAdapter.MuseViewHolder) rows.findViewHolderForAdapterPosition(13)).optionsButton.performClick();

        // The muse is Ravi's, not the viewer's, so no delete dialog opens and the list stays.
        assertEquals(null, org.robolectric.shadows.ShadowDialog.getLatestDialog());
        assertEquals(14, explore.exploreList.size());
    }

    @Test
    public void exploreListsPostsOfPeopleNotFollowedAndPagesOnScroll() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NewMyExploreFragment explore = new NewMyExploreFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, explore).commitNow();

        // Newest first: Ravi's memory, then his muses; Anil (followed) and Meera's own posts are left out.
        TestBackend.waitFor(() -> explore.exploreList.size() == 10);
        assertEquals("Appam at dawn #Food #Beach", title(explore.exploreList.get(0)));
        assertEquals("Kerala", ((ExploreAllData) explore.exploreList.get(0)).getMemoryAllData().getTrip().getTitle());
        assertEquals("Ravi muse 12", title(explore.exploreList.get(1)));
        TestBackend.waitFor(() -> explore.exploreAdapter.getListTrending().size() == 2);
        TrendingMemoryPojo food = explore.exploreAdapter.getListTrending().get(0);
        assertEquals("#Food India 2", food.getHastag() + " " + food.getCountry() + " " + food.getTotalhastag());
        assertEquals(2, food.getUser().size());

        // Scrolling to the last row (the trending header is row 0) asks for the next page, which
        // ends with Ravi's trip, his oldest post.
        explore.exploreRecycler.scrollToPosition(explore.exploreAdapter.getItemCount() - 1);
        TestBackend.waitFor(() -> explore.exploreList.size() == 14);
        assertEquals("Ravi muse 1", title(explore.exploreList.get(12)));
        assertEquals("trip", ((ExploreAllData) explore.exploreList.get(13)).getObject_type());
        assertEquals("Kerala", title(explore.exploreList.get(13)));
        for (int i = 1; i < 13; i++) assertTrue(title(explore.exploreList.get(i)).startsWith("Ravi muse "));
        assertEquals(15, explore.exploreAdapter.getItemCount());
    }

    @Test
    public void rowsUnderTheTrendingHeaderShareAndShowTheirOwnPosts() throws Exception {
        server.store.table("memories").get(0).put("memory_doc", new JSONArray().put(new JSONObject().put("id", "1")
                .put("user_id", "" + ravi.id).put("trip_id", "1").put("memory_id", "2").put("experience_id", "")
                .put("file", "uploads/appam.png").put("file_type", "i").put("time", "1700000300")));
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NewMyExploreFragment explore = new NewMyExploreFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, explore).commitNow();
        TestBackend.waitFor(() -> explore.exploreList.size() == 10);

        // Row 0 is the header, so row 1 shows the first post, Ravi's memory.
        RecyclerView rows = explore.exploreRecycler;
        layOut(rows);
        ((MyExploreFiveAdapter.MemoryImagesViewHolder) rows.findViewHolderForAdapterPosition(1)).shareLayout.performClick();

        Intent share = shadowOf(host).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Appam at dawn #Food #Beach\n\nuploads/appam.png", share.getStringExtra(Intent.EXTRA_TEXT));

        // Scrolling down reuses the muse rows for later muses; each shows its own muse.
        for (int position = 2; position <= 9; position++) {
            rows.scrollToPosition(position);
            layOut(rows);
            RecyclerView media = rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.exoPlayerRecyclerView);
            assertEquals(title(explore.exploreList.get(position - 1)), ((MediaRecyclerAdapter) media.getAdapter()).mediaObjects.get(0).getTitle());
        }
    }

    @Test
    public void theFollowSuggestionsShowAndFollowEachSuggestedTraveller() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NewMyExploreFragment explore = new NewMyExploreFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, explore).commitNow();
        // Ravi is the only one Meera does not follow: the globe card, then his card.
        TestBackend.waitFor(() -> explore.suggestFollowers.size() == 1);
        assertEquals(2, explore.suggestAdapter.getItemCount());
        layOut(explore.suggestRecycler);
        SuggestFollowerAdapter.SuggestionViewHolder card = (SuggestFollowerAdapter.SuggestionViewHolder) explore.suggestRecycler.findViewHolderForAdapterPosition(1);
        assertEquals("Ravi Kumar", card.name.getText().toString());

        card.name.performClick();
        assertEquals("" + ravi.id, shadowOf(host).getNextStartedActivity().getStringExtra("friend_id"));
        card.followButton.performClick();
        TestBackend.waitFor(() -> {
            synchronized (server.store.table("follows")) {
                return server.store.table("follows").stream().anyMatch(f -> f.optInt("user_id") == me.id && f.optInt("friend_id") == ravi.id);
            }
        });
    }

    static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }
}
