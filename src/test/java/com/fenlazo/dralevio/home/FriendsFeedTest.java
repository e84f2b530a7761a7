package com.fenlazo.dralevio.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlazo.dralevio.Fragment.AllTaggedPostFragment;
import com.fenlazo.dralevio.Fragment.NewsFeed.NewFriendsFragment;
import com.fenlazo.dralevio.Fragment.SecondTabFriendfeeds;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.ExploreAllData;
import com.fenlazo.dralevio.Model.TaggedPeoplesModel;
import com.fenlazo.dralevio.MyAdapter.MyFriendsFiveAdapter;
import com.fenlazo.dralevio.MyAdapter.MyFriendsFiveAdapternew;
import com.fenlazo.dralevio.MyAdapter.NewMyFriendsFiveAdapter;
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

/** The news feed's friends tab (NewFriendsFragment, MyFriendsFiveAdapter), the friends' feed tab with suggestions (SecondTabFriendfeeds), and a trip row of MyFriendsFiveAdapternew (the profile's Tagged tab). */
@RunWith(RobolectricTestRunner.class)
public class FriendsFeedTest {

    BackendServer server;
    Store.User me, anil, ravi;

    @Before
    public void setUp() {
        server = TestBackend.startBackend();
        me = TestBackend.user(server, "Meera Nair");
        anil = TestBackend.user(server, "Anil Das");
        ravi = TestBackend.user(server, "Ravi Kumar");
        TestBackend.signIn(me);
        // Meera follows Anil, not Ravi.
        server.store.table("follows").add(BackendServer.obj("id", 1, "user_id", me.id, "friend_id", anil.id, "status", "a", "time", "1700000000"));
        trip(1, anil, "Goa run", "1700000300");
        trip(2, ravi, "Not a friend's trip", "1700000500");
        server.store.table("memories").add(BackendServer.obj("id", 7, "user_id", anil.id, "trip_id", 1, "post_text", "Sunset #beach",
                "location", "Baga", "lat", "15.5", "lng", "73.7", "time", "1700000200", "fligh_high_count", "0",
                "memory_doc", new JSONArray().put(BackendServer.obj("id", "1", "user_id", "" + anil.id, "trip_id", "1", "memory_id", "7",
                        "experience_id", "", "file", "uploads/memories/1.png", "file_type", "i", "time", "1700000200"))));
    }

    /** A hangout, a ping and a muse of Anil's, as their forms store them. */
    void otherPosts() {
        server.store.table("hangouts").add(BackendServer.obj("id", "3", "user_id", "" + anil.id, "title", "Beach volley", "location", "Baga",
                "location_address", "Baga beach", "latitude", "15.5", "longitude", "73.7", "place_id", "p1", "datetime", "2023-11-20 17:00:00",
                "cover_image", "uploads/hangouts/3.png", "like_count", "0", "comment_count", "0", "time", "1700000250",
                "tags", new JSONArray(), "user", BackendServer.obj("id", "" + anil.id, "name", anil.name, "email", anil.email, "profile_pic", "", "mobile", "")));
        server.store.table("pings").add(BackendServer.obj("id", "4", "user_id", "" + anil.id, "message", "Anyone in Goa?", "location", "Goa",
                "lat", "15.4", "lng", "73.8", "type", "ping", "time", "2023-11-14 22:00:00", "like_count", "0", "comment_count", "0",
                "tags", new JSONArray(), "user", BackendServer.obj("id", "" + anil.id, "name", anil.name, "email", anil.email, "profile_pic", "", "mobile", "")));
        server.store.table("muses").add(BackendServer.obj("id", 5, "user_id", anil.id, "title", "Goa muse", "country_id", "", "type", "i",
                "photo", "uploads/muse/5.png", "time", "1700000150"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    void trip(int id, Store.User owner, String title, String time) {
        server.store.table("trips").add(BackendServer.obj("id", id, "user_id", owner.id, "title", title, "trip_category", "1",
                "cover_img", "uploads/trips/" + id + ".png", "start_location", "Pune", "end_location", "Goa", "start_time",
                "2023-11-01 10:00:00", "end_time", "2023-11-05 10:00:00", "parent_id", "0", "time", time));
    }

    NewFriendsFragment showFriendsTab() throws InterruptedException {
        return showFriendsTab(2);
    }

    NewFriendsFragment showFriendsTab(int posts) throws InterruptedException {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NewFriendsFragment friends = new NewFriendsFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, friends).commitNow();
        TestBackend.waitFor(() -> friends.feedItems.size() == posts && friends.recyclerView.getChildCount() > 0);
        return friends;
    }

    MyFriendsFiveAdapter.AllMemoryHolderTwo tripRow(NewFriendsFragment friends) {
        return (MyFriendsFiveAdapter.AllMemoryHolderTwo) friends.recyclerView.findViewHolderForAdapterPosition(0);
    }

    @Test
    public void friendsTabShowsTheFriendsPosts() throws Exception {
        otherPosts();
        NewFriendsFragment friends = showFriendsTab(5);

        assertEquals("Goa run", tripRow(friends).titleText.getText().toString());
        assertEquals("Anil Das", tripRow(friends).nameText.getText().toString());
        assertEquals(View.GONE, friends.emptyView.getVisibility());
        StringBuilder types = new StringBuilder();
        for (ExploreAllData post : friends.feedItems) types.append(post.getObject_type()).append(' ');
        assertEquals("trips hangout memory muse message ", types.toString());
        assertEquals("Beach volley", friends.feedItems.get(1).getHangoutAllData().getHangoutBean().getTitle());
        assertEquals("Sunset #beach", friends.feedItems.get(2).getMemoryAllData().getPost_text());
        assertEquals("Goa muse", friends.feedItems.get(3).getMuseAllData().getTitle());
        assertEquals("Anyone in Goa?", friends.feedItems.get(4).getPingAllData().getMessage());
        friends.recyclerView.scrollToPosition(2);
        TestBackend.waitFor(() -> friends.recyclerView.findViewHolderForAdapterPosition(2) instanceof MyFriendsFiveAdapter.MemoryImagesViewHolder);
        // The ping row shows its author and its time (the feed gives it in epoch seconds).
        friends.recyclerView.scrollToPosition(4);
        TestBackend.waitFor(() -> friends.recyclerView.findViewHolderForAdapterPosition(4) instanceof MyFriendsFiveAdapter.MessageViewHolder);
        MyFriendsFiveAdapter.MessageViewHolder ping = (MyFriendsFiveAdapter.MessageViewHolder) friends.recyclerView.findViewHolderForAdapterPosition(4);
        assertEquals("Anil Das", ping.nameText.getText().toString());
        assertEquals("14 Nov 2023, 10:00 PM", ping.timeText.getText().toString());
    }

    @Test
    public void aPostOfAKindTheFeedDoesNotKnowShowsAsAnEmptyRow() throws Exception {
        NewFriendsFragment friends = showFriendsTab();
        ExploreAllData story = new ExploreAllData();
        story.setObject_type("story");
        friends.feedItems.add(story);
        friends.adapter.notifyItemInserted(2);
        // A screen tall enough for every row.
        friends.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        friends.recyclerView.layout(0, 0, 480, 4000);
        assertEquals(3, friends.recyclerView.getChildCount());
        assertEquals("Goa run", tripRow(friends).titleText.getText().toString());
    }

    @Test
    public void flyHighAndBeenThereOnATripRowReachTheServer() throws Exception {
        NewFriendsFragment friends = showFriendsTab();

        tripRow(friends).likeIcon.performClick();
        tripRow(friends).beenThereIcon.performClick();
        TestBackend.waitFor(() -> server.store.table("trip_likes").size() == 1 && server.store.table("trip_been_there").size() == 1);
        assertEquals(me.id, server.store.table("trip_likes").get(0).optInt("user_id"));
        assertEquals(1, server.store.table("trip_been_there").get(0).optInt("trip_id"));
    }

    @Test
    public void beenThereCountOpensTheListOfWhoHasBeenThere() throws Exception {
        server.store.table("trip_been_there").add(BackendServer.obj("id", 1, "trip_id", 1, "user_id", ravi.id, "time", "1700000300"));
        NewFriendsFragment friends = showFriendsTab();
        assertEquals("Been there 1", tripRow(friends).beenThereText.getText().toString());

        tripRow(friends).beenThereText.performClick();
        RecyclerView list = friends.adapter.likesDialog.findViewById(R.id.recyclerView);
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void friendsFeedTabLoadsThePostsAndSuggestsPeopleNotFollowed() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SecondTabFriendfeeds feeds = new SecondTabFriendfeeds();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, feeds).commitNow();

        TestBackend.waitFor(() -> feeds.feedItems.size() == 2 && feeds.friendsAdapter.getListTrendingMemory().size() == 1);
        assertEquals("Goa run", feeds.feedItems.get(0).getTripAllData().getTitle());
        assertEquals("Ravi Kumar", feeds.friendsAdapter.getListTrendingMemory().get(0).getName());
    }

    @Test
    public void friendsFeedTabAsksOnceForTheNextPageWhileTheLastPostStaysInView() throws Exception {
        for (int i = 3; i <= 12; i++) trip(i, anil, "Trip " + i, "17000004" + (10 + i));
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SecondTabFriendfeeds feeds = new SecondTabFriendfeeds();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, feeds).commitNow();
        TestBackend.waitFor(() -> feeds.feedItems.size() == 10);
        RecyclerView list = feeds.recyclerView;
        // A screen tall enough for the last post to show whole.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        // The user goes on scrolling at the bottom before the next page has answered.
        for (int i = 0; i < 3; i++) {
            list.scrollBy(0, -1);
            list.scrollBy(0, 1);
        }
        assertEquals(2, feeds.page);
        TestBackend.waitFor(() -> feeds.feedItems.size() == 12);
    }

    @Test
    public void rowsUnderTheSuggestionsInTheFriendsFeedTabShareTheirOwnPosts() throws Exception {
        server.store.table("trips").get(0).put("start_location", "").put("start_time", "1698832800");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SecondTabFriendfeeds feeds = new SecondTabFriendfeeds();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, feeds).commitNow();
        TestBackend.waitFor(() -> feeds.feedItems.size() == 2);
        RecyclerView list = feeds.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);

        // Row 0 holds the suggestions, so row 1 is Anil's trip and row 2 his memory.
        ((NewMyFriendsFiveAdapter.NewUnspecifiedViewHolder) list.findViewHolderForAdapterPosition(1)).shareLayout.performClick();
        Intent share = shadowOf(host).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Wanderly\n\nAnil Das is going to Goa"));
        ((NewMyFriendsFiveAdapter.MemoryImagesViewHolder) list.findViewHolderForAdapterPosition(2)).shareLayout.performClick();
        share = shadowOf(host).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Sunset #beach\n\nuploads/memories/1.png", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aTripRowReusedForATripWithNobodyTaggedHidesTheTaggedPeopleButton() throws Exception {
        server.store.table("trips").get(0).put("start_time", "1698832800").put("end_time", "1699178400");
        trip(3, anil, "Hampi", "1700000400");
        server.store.table("trips").get(2).put("start_time", "1698832800").put("end_time", "1699178400");
        NewFriendsFragment friends = showFriendsTab(3);
        // Hampi (the first row) has a tagged friend; the Goa run has nobody tagged.
        friends.feedItems.get(0).getTripAllData().setTaggedPeoplesModels(java.util.Arrays.asList(new TaggedPeoplesModel()));
        MyFriendsFiveAdapter adapter = (MyFriendsFiveAdapter) friends.recyclerView.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(friends.recyclerView, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        assertEquals(View.VISIBLE, ((MyFriendsFiveAdapter.AllMemoryHolderTwo) row).moreUsersButton.getVisibility());
        // The same row reused for the Goa run.
        adapter.bindViewHolder(row, 1);
        assertEquals(View.GONE, ((MyFriendsFiveAdapter.AllMemoryHolderTwo) row).moreUsersButton.getVisibility());
    }

    @Test
    public void flyHighOnATripRowWithOrWithoutDatesShowsTheStateJustAskedFor() throws Exception {
        server.store.table("trips").add(BackendServer.obj("id", 3, "user_id", anil.id, "title", "Somewhere with Meera", "trip_category", "1",
                "start_time", JSONObject.NULL, "end_time", JSONObject.NULL, "time", "1700000600", "tagged", new JSONArray().put(me.id)));
        server.store.table("trips").add(BackendServer.obj("id", 4, "user_id", anil.id, "title", "Goa with Meera", "trip_category", "1",
                "start_location", "Pune", "end_location", "Goa", "start_time", "1767000000", "end_time", "1767300000",
                "time", "1700000500", "tagged", new JSONArray().put(me.id)));
        AllTaggedPostFragment tagged = FeedsTest.show(new AllTaggedPostFragment("user", ""));
        TestBackend.waitFor(() -> tagged.posts.size() == 2);
        TestBackend.settle();
        for (int position = 0; position < 2; position++) {
            tagged.recyclerView.scrollToPosition(position);
            TestBackend.settle();
            RecyclerView.ViewHolder row = tagged.recyclerView.findViewHolderForAdapterPosition(position);
            ImageView likeIcon = row instanceof MyFriendsFiveAdapternew.NewUnspecifiedViewHolder
                    ? ((MyFriendsFiveAdapternew.NewUnspecifiedViewHolder) row).likeImage
                    : ((MyFriendsFiveAdapternew.AllMemoryHolderTwo) row).likeImage;
            likeIcon.performClick();
            assertEquals(R.drawable.flyhen, shadowOf(likeIcon.getDrawable()).getCreatedFromResId());
            TestBackend.waitFor(() -> server.store.table("trip_likes").size() == 1);
            likeIcon.performClick();
            assertEquals(R.drawable.flyhblc, shadowOf(likeIcon.getDrawable()).getCreatedFromResId());
            TestBackend.waitFor(() -> server.store.table("trip_likes").isEmpty());
        }
    }
}
