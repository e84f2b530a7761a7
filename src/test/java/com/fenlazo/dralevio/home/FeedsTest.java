package com.fenlazo.dralevio.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Activity.TripFeedCommentActivity;
import com.fenlazo.dralevio.Activity.TripTimeLineActivity;
import com.fenlazo.dralevio.Bean.ExploreTripBean;
import com.fenlazo.dralevio.Bean.MyExploreBean;
import com.fenlazo.dralevio.Bean.UserBean;
import com.fenlazo.dralevio.Fragment.MyTrendingFragment;
import com.fenlazo.dralevio.Fragment.NewsFeed.FriendsFragment;
import com.fenlazo.dralevio.Fragment.NewsFeed.MyExploreFragment;
import com.fenlazo.dralevio.Fragment.NewsFeed.TravelerFragment;
import com.fenlazo.dralevio.Fragment.TrendingFragment;
import com.fenlazo.dralevio.MyAdapter.MyTrendingAdapter;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.TestBackend;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.dralevio.callbacks.TrendingScrollListener;
import backend.BackendServer;
import backend.Store;

/** The news feed's lists: trending posts and travellers, loaded from the stand-in and paged. */
@RunWith(RobolectricTestRunner.class)
public class FeedsTest {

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

    static <F extends Fragment> F show(F fragment) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    void trip(int id, Store.User owner, String title, String time) {
        server.store.table("trips").add(BackendServer.obj("id", id, "user_id", owner.id, "title", title, "trip_category", "1",
                "start_location", "Pune", "end_location", "Goa", "start_time", "" + (1767000000 + id * 86400),
                "end_time", "" + (1767000000 + id * 86400 + 3 * 86400), "time", time));
    }

    @Test
    public void trendingListsEveryonesTripsAndPagesOnScrollAndATripOpensItsTimeline() throws Exception {
        for (int i = 1; i <= 12; i++) trip(i, i % 2 == 0 ? me : ravi, "Trip " + i, "17000000" + (10 + i));
        TrendingFragment trending = show(new TrendingFragment());
        TestBackend.waitFor(() -> trending.trendingItems.size() == 10);
        RecyclerView list = trending.getView().findViewById(R.id.recyclerView);
        // The newest trip first.
        assertEquals("Trip 12", ((com.fenlazo.dralevio.Model.TrendingModel) trending.trendingItems.get(0)).getTripData().getTitle());

        list.scrollToPosition(9);
        TestBackend.waitFor(() -> trending.trendingItems.size() == 12);
        assertEquals(2, trending.page);

        list.scrollToPosition(0);
        TestBackend.settle();
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        first.itemView.findViewById(R.id.trip_timeline_button).performClick();
        Intent next = shadowOf(trending.getActivity()).getNextStartedActivity();
        assertEquals(TripTimeLineActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("12", next.getStringExtra("trip_id"));
    }

    /** Coming back to trending after paging it shows its first page again. */
    @Test
    public void comingBackToTrendingAfterPagingShowsItsFirstPageAgain() throws Exception {
        for (int i = 1; i <= 12; i++) trip(i, ravi, "Trip " + i, "17000000" + (10 + i));
        TrendingFragment trending = show(new TrendingFragment());
        TestBackend.waitFor(() -> trending.trendingItems.size() == 10);
        ((RecyclerView) trending.getView().findViewById(R.id.recyclerView)).scrollToPosition(9);
        TestBackend.waitFor(() -> trending.trendingItems.size() == 12);
        // The view goes and comes back, as on a return from the back stack; the fragment stays.
        trending.getParentFragmentManager().beginTransaction().detach(trending).commitNow();
        trending.getParentFragmentManager().beginTransaction().attach(trending).commitNow();
        TestBackend.waitFor(() -> trending.trendingItems.size() >= 10);
        assertEquals("Trip 12", ((com.fenlazo.dralevio.Model.TrendingModel) trending.trendingItems.get(0)).getTripData().getTitle());
    }

    @Test
    public void scrollingOnAtTheEndOfTrendingWhileAPageLoadsAsksForItOnce() throws Exception {
        trip(1, ravi, "Hampi", "1700000001");
        TrendingFragment trending = show(new TrendingFragment());
        TestBackend.waitFor(() -> trending.trendingItems.size() == 1);
        TestBackend.waitFor(() -> trending.progressLayout.getVisibility() == View.GONE);
        RecyclerView list = trending.getView().findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        int page = trending.page;
        // The user goes on scrolling with the last trip in view before the next page has answered.
        TrendingScrollListener scrolling = new TrendingScrollListener(trending);
        for (int i = 0; i < 3; i++) scrolling.onScrolled(list, 0, 10);
        assertEquals(page + 1, trending.page);
    }

    /** A trending memory shows the place it was posted from. */
    @Test
    public void aTrendingMemoryShowsItsPlace() throws Exception {
        server.store.table("memories").add(BackendServer.obj("id", 1, "user_id", ravi.id, "trip_id", 0, "post_text", "Sunset at the fort",
                "location", "Aguada, Goa", "time", "1700000001", "memory_doc", new JSONArray().put(BackendServer.obj("id", "1",
                        "user_id", "" + ravi.id, "trip_id", "0", "memory_id", "1", "file", "uploads/memories/1.png", "file_type", "i",
                        "time", "1700000001"))));
        TrendingFragment trending = show(new TrendingFragment());
        TestBackend.waitFor(() -> trending.trendingItems.size() == 1);
        RecyclerView list = trending.getView().findViewById(R.id.recyclerView);
        TestBackend.settle();
        TextView place = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.friends_location_text_view);
        assertEquals("Aguada, Goa", place.getText().toString());
    }

    @Test
    public void travellersListsNewUsersAndTheFamousTravellersAndOpensAProfile() throws Exception {
        trip(1, ravi, "Hampi", "1700000001");
        trip(2, ravi, "Gokarna", "1700000002");
        TravelerFragment travellers = show(new TravelerFragment());
        TestBackend.waitFor(() -> travellers.newUsers.size() == 1);
        assertEquals("Ravi Kumar", travellers.newUsers.get(0).getName());

        TestBackend.waitFor(() -> travellers.travellerList.size() == 1);
        assertEquals(View.GONE, travellers.noDataView.getVisibility());
        RecyclerView list = travellers.getView().findViewById(R.id.recyclerView1);
        TestBackend.settle();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.viewProfileButton).performClick();
        Intent next = shadowOf(travellers.getActivity()).getNextStartedActivity();
        assertEquals(FriendProfileActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("" + ravi.id, next.getStringExtra("friend_id"));
    }

    void memory(int id, Store.User owner, int tripId, String text, String time) {
        JSONArray docs = new JSONArray().put(BackendServer.obj("id", "" + id, "user_id", "" + owner.id, "trip_id", "" + tripId,
                "memory_id", "" + id, "file", "uploads/m" + id + ".png", "file_type", "image", "time", time));
        server.store.table("memories").add(BackendServer.obj("id", id, "user_id", owner.id, "trip_id", tripId, "post_text", text,
                "location", "Goa", "time", time, "fligh_high_count", "0", "memory_doc", docs));
    }

    void follow(Store.User follower, Store.User followed) {
        server.store.table("follows").add(BackendServer.obj("id", server.store.nextId("follows"), "user_id", follower.id,
                "friend_id", followed.id, "status", "a", "time", "1700000000"));
    }

    @Test
    public void exploreListsThePostsOfPeopleNotFollowedAndPagesOnScrollAndATripOpensItsComments() throws Exception {
        Store.User anu = TestBackend.user(server, "Anu Das");
        follow(me, anu);
        trip(1, anu, "Followed trip", "1700000001");
        for (int i = 2; i <= 13; i++) trip(i, ravi, "Trip " + i, "17000000" + (10 + i));
        MyExploreFragment explore = show(new MyExploreFragment());
        TestBackend.waitFor(() -> explore.exploreList.size() >= 10);
        assertEquals("Trip 13", ((MyExploreBean) explore.exploreList.get(0)).getExploreTripBean().getTitle());

        RecyclerView list = explore.getView().findViewById(R.id.recyclerView);
        list.scrollToPosition(9);
        TestBackend.waitFor(() -> explore.exploreList.size() == 12);
        TestBackend.settle();
        // Only Ravi's twelve trips: the followed traveller's trip is not explored.
        assertEquals(12, explore.exploreList.size());

        list.scrollToPosition(0);
        TestBackend.settle();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.viewAllCommentButton).performClick();
        Intent next = shadowOf(explore.getActivity()).getNextStartedActivity();
        assertEquals(TripFeedCommentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13", next.getStringExtra("trip_id"));
    }

    @Test
    public void friendsFeedShowsTheFollowedPeoplesTripsAndMemoriesAndATripOpensTheFriendsProfile() throws Exception {
        Store.User anu = TestBackend.user(server, "Anu Das");
        follow(me, ravi);
        trip(1, ravi, "Hampi", "1700000001");
        memory(1, ravi, 1, "At the temple", "1700000002");
        trip(2, anu, "Not a friend's trip", "1700000003");
        FriendsFragment friends = show(new FriendsFragment());
        TestBackend.waitFor(() -> friends.feedItems.size() == 2);
        assertEquals("trip", friends.feedItems.get(0).getTrendingType());
        assertEquals("Hampi", friends.feedItems.get(0).getTripData().getTitle());
        assertEquals("memory", friends.feedItems.get(1).getTrendingType());
        assertEquals(View.GONE, friends.noDataText.getVisibility());

        RecyclerView list = friends.getView().findViewById(R.id.friends_feed_recycler_view);
        TestBackend.settle();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.trip_title).performClick();
        Intent next = shadowOf(friends.getActivity()).getNextStartedActivity();
        assertEquals(FriendProfileActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("" + ravi.id, next.getStringExtra("friend_id"));
    }

    @Test
    public void theAuthorOfAVideoMemoryInTheFriendsFeedOpensTheirProfile() throws Exception {
        follow(me, ravi);
        server.store.table("memories").add(BackendServer.obj("id", 1, "user_id", ravi.id, "trip_id", 0, "post_text", "The falls",
                "location", "Goa", "time", "1700000002", "fligh_high_count", "0", "memory_doc", new JSONArray().put(BackendServer.obj("id", "1",
                        "user_id", "" + ravi.id, "trip_id", "0", "memory_id", "1", "file", "uploads/m1.mp4", "file_type", "v", "time", "1700000002"))));
        FriendsFragment friends = show(new FriendsFragment());
        TestBackend.waitFor(() -> friends.feedItems.size() == 1);

        RecyclerView list = friends.getView().findViewById(R.id.friends_feed_recycler_view);
        TestBackend.settle();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.nameTv).performClick();
        Intent next = shadowOf(friends.getActivity()).getNextStartedActivity();
        assertEquals(FriendProfileActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("" + ravi.id, next.getStringExtra("friend_id"));
    }

    @Test
    public void trendingListsMemoriesAndPlannedTripsOnlyAndARefreshReloadsThemWithoutRepeats() throws Exception {
        trip(1, ravi, "Hampi", "1700000001");
        memory(1, ravi, 1, "At the temple", "1700000002");
        MyTrendingFragment trending = show(new MyTrendingFragment());
        TestBackend.waitFor(() -> trending.items.size() == 1);
        // A trip without customized plans is not listed.
        assertEquals("At the temple", ((MyExploreBean) trending.items.get(0)).getExploreMemoryBean().getPost_text());

        memory(2, ravi, 1, "On the boulders", "1700000003");
        LocalBroadcastManager.getInstance(trending.getActivity()).sendBroadcast(new Intent("TAG_REFRESH_4"));
        TestBackend.waitFor(() -> trending.items.size() == 2);
        TestBackend.settle();
        assertEquals(2, trending.items.size());
        // The list sits in the layout's scroll view (fragment_trending is shared with the news feed's
        // trending tab), so all its rows are laid out and its end is reached at once: page 2 is asked
        // for and, empty, adds nothing.
        assertEquals(2, trending.page);
    }

    @Test
    public void aTrendingTripWithPlansOpensItsTimelineFromItsCard() throws Exception {
        MyTrendingFragment trending = show(new MyTrendingFragment());
        TestBackend.settle();
        // A trip with customized plans, as the trending listener lists it.
        ExploreTripBean trip = new ExploreTripBean();
        trip.setId("7");
        UserBean owner = new UserBean();
        owner.setName("Ravi Kumar");
        trip.setUserBean(owner);
        MyExploreBean item = new MyExploreBean();
        item.setExploreTripBean(trip);
        trending.items.add(item);
        trending.adapter.notifyDataSetChanged();
        TestBackend.settle();

        RecyclerView list = trending.getView().findViewById(R.id.recyclerViewTending);
        ((MyTrendingAdapter.TripViewHolder) list.findViewHolderForAdapterPosition(0)).tripTimelineButton.performClick();
        Intent next = shadowOf(trending.getActivity()).getNextStartedActivity();
        assertEquals(TripTimeLineActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("7", next.getStringExtra("trip_id"));
    }

    @Test
    public void aFailedTrendingLoadShowsTheNoDataTextAndHidesTheSpinner() throws Exception {
        TestBackend.stopServing(server);
        TrendingFragment trending = show(new TrendingFragment());
        TestBackend.waitFor(() -> trending.noDataText.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, trending.progressLayout.getVisibility());
        assertEquals(0, trending.trendingItems.size());
        server = TestBackend.startBackend();
    }

    @Test
    public void newUsersPageOnScrollUntilAPageComesBackEmpty() throws Exception {
        for (int i = 0; i < 10; i++) TestBackend.user(server, "Traveller " + i);
        TravelerFragment travellers = show(new TravelerFragment());
        // Ravi and ten more: ten on the first page.
        TestBackend.waitFor(() -> travellers.newUsers.size() == 10);
        RecyclerView strip = travellers.newUsersRecycler;
        strip.scrollToPosition(9);
        TestBackend.waitFor(() -> travellers.newUsers.size() == 11);
        assertEquals(2, travellers.newUsersPage);
        // The famous travellers' page is left alone.
        assertEquals(1, travellers.page);

        strip.scrollToPosition(10);
        TestBackend.waitFor(() -> travellers.endReached);
        // The empty third page ends the paging: later scrolls ask for nothing more.
        strip.scrollToPosition(0);
        strip.scrollToPosition(10);
        TestBackend.settle();
        assertEquals(3, travellers.newUsersPage);
        assertEquals(11, travellers.newUsers.size());
    }

    @Test
    public void friendsFeedWithMoreMemoriesThanTripsShowsEachMemoryOnce() throws Exception {
        follow(me, ravi);
        trip(1, ravi, "Hampi", "1700000001");
        for (int i = 1; i <= 3; i++) memory(i, ravi, 1, "Memory " + i, "170000001" + i);
        FriendsFragment friends = show(new FriendsFragment());
        TestBackend.waitFor(() -> friends.feedItems.size() == 4);
        assertEquals("trip", friends.feedItems.get(0).getTrendingType());
        java.util.Set<Object> shown = new java.util.HashSet<>();
        for (int i = 1; i < 4; i++) shown.add(friends.feedItems.get(i).getMemoryData());
        assertEquals(3, shown.size());
    }

    @Test
    public void aFailedFriendsFeedSaysNoDataFound() throws Exception {
        TestBackend.stopServing(server);
        FriendsFragment friends = show(new FriendsFragment());
        TestBackend.waitFor(() -> friends.noDataText.getVisibility() == View.VISIBLE);
        assertEquals("No data found", friends.noDataText.getText().toString());
        assertEquals(0, friends.feedItems.size());
        server = TestBackend.startBackend();
    }
}
