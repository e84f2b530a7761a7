package com.fenlazo.dralevio.muse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Activity.MuseFeedCommentActivity;
import com.fenlazo.dralevio.Activity.muse.MuseViewActivity;
import com.fenlazo.dralevio.BottomSheetFragment.MemoryPlanBottomSheetFragment;
import com.fenlazo.dralevio.Fragment.NewsFeed.FriendMuseFragment;
import com.fenlazo.dralevio.Model.CommentModel;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.PlayerViewHolder;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import backend.BackendServer;
import backend.Store;

/** A friend's muses as their profile shows them: open one, like it, comment on it. */
@RunWith(RobolectricTestRunner.class)
public class MuseFeedTest {
    MuseTestSupport support;
    Store.User friend;
    int museId;

    @Before
    public void setUp() {
        support = new MuseTestSupport();
        friend = support.addUser("Ravi Kumar");
        museId = support.server.store.nextId("muses");
        support.server.store.table("muses").add(BackendServer.obj("id", museId, "user_id", friend.id,
                "title", "Backwaters at dawn", "country_id", null, "type", "i", "photo", "uploads/muse/1.png",
                "time", "" + System.currentTimeMillis() / 1000));
    }

    @After
    public void tearDown() {
        support.stop();
    }

    static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** The friend's profile, its muse tab loaded with its first page of muses, and the first opened from the grid. */
    MuseViewActivity openFriendsMuse(int firstPage) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FriendProfileActivity.class)
                .putExtra("user_id", "" + support.user.id).putExtra("friend_id", "" + friend.id)
                .putExtra("name", friend.name).putExtra("profile_pic", "");
        FriendProfileActivity profile = Robolectric.buildActivity(FriendProfileActivity.class, intent).setup().get();
        // The tabs are set up once the friend's details are back.
        MuseTestSupport.waitFor(() -> museTab(profile) != null);
        FriendMuseFragment muses = museTab(profile);
        MuseTestSupport.waitFor(() -> muses.museList.size() == firstPage);
        layOut(muses.recyclerView);
        muses.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent open = shadowOf(profile).getNextStartedActivity();
        assertEquals(MuseViewActivity.class.getName(), open.getComponent().getClassName());
        MuseViewActivity viewer = Robolectric.buildActivity(MuseViewActivity.class, open).setup().get();
        layOut(viewer.recyclerView);
        return viewer;
    }

    static FriendMuseFragment museTab(FriendProfileActivity profile) {
        for (Fragment f : profile.getSupportFragmentManager().getFragments())
            if (f instanceof FriendMuseFragment && f.getView() != null) return (FriendMuseFragment) f;
        return null;
    }

    static PlayerViewHolder shown(MuseViewActivity viewer) {
        RecyclerView.ViewHolder holder = viewer.recyclerView.findViewHolderForAdapterPosition(0);
        assertNotNull(holder);
        return (PlayerViewHolder) holder;
    }

    @Test
    public void opensAFriendsMuseAndCommentsOnIt() throws Exception {
        MuseViewActivity viewer = openFriendsMuse(1);
        PlayerViewHolder muse = shown(viewer);
        assertEquals("Backwaters at dawn", muse.detailsTv.getText().toString());
        assertEquals("Ravi Kumar", muse.nameTv.getText().toString());

        muse.commentButton.performClick();
        Intent open = shadowOf(viewer).getNextStartedActivity();
        assertEquals(MuseFeedCommentActivity.class.getName(), open.getComponent().getClassName());
        MuseFeedCommentActivity comments = Robolectric.buildActivity(MuseFeedCommentActivity.class, open).setup().get();
        MuseTestSupport.waitFor(() -> comments.noDataText.getVisibility() == View.VISIBLE);

        MuseFeedCommentActivity.commentText.setText("Lovely light");
        MuseFeedCommentActivity.commentButton.performClick();
        MuseTestSupport.waitFor(() -> comments.comments.size() == 1);

        List<JSONObject> stored = support.server.store.table("muse_comments");
        assertEquals(1, stored.size());
        assertEquals("Lovely light", stored.get(0).getString("comment"));
        assertEquals(museId, stored.get(0).getInt("muse_id"));
        assertEquals(support.user.id, stored.get(0).getInt("user_id"));
        assertEquals("Lovely light", ((CommentModel) comments.comments.get(0)).getComment());
        assertEquals("", MuseFeedCommentActivity.commentText.getText().toString());
        assertEquals(View.GONE, comments.noDataText.getVisibility());
    }

    @Test
    public void swipingToTheLastMuseLoadsTheFriendsNextPage() throws Exception {
        for (int i = 0; i < 10; i++)
            support.server.store.table("muses").add(BackendServer.obj("id", support.server.store.nextId("muses"), "user_id", friend.id,
                    "title", "Muse " + i, "country_id", null, "type", "i", "photo", "uploads/muse/1.png", "time", "" + System.currentTimeMillis() / 1000));
        MuseViewActivity viewer = openFriendsMuse(10);
        viewer.recyclerView.scrollToPosition(9);
        layOut(viewer.recyclerView);

        // The oldest muse is the one on the second page.
        MuseTestSupport.waitFor(() -> viewer.museList.size() == 11);
        assertEquals("Backwaters at dawn", viewer.museList.get(10).getTitle());
    }

    @Test
    public void likesAFriendsMuse() throws Exception {
        MuseViewActivity viewer = openFriendsMuse(1);
        PlayerViewHolder muse = shown(viewer);
        assertEquals("Fly High 0", muse.likesTv.getText().toString());

        muse.likeIv.performClick();
        assertEquals("Fly High 1", muse.likesTv.getText().toString());
        MuseTestSupport.waitFor(() -> support.server.store.table("muse_likes").size() == 1);
        JSONObject like = support.server.store.table("muse_likes").get(0);
        assertEquals(museId, like.getInt("muse_id"));
        assertEquals(support.user.id, like.getInt("user_id"));
    }

    /** The plan sheet of a muse's country outlives a rotation with its place. */
    @Test
    public void theMusesPlanSheetOutlivesARotation() throws Exception {
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        new MemoryPlanBottomSheetFragment("" + museId, "Memory", "", "", "Explore_Trending", "India", "20.59", "78.96",
                "" + friend.id, friend.name, "").show(host.get().getSupportFragmentManager(), "plan");
        MuseTestSupport.settle();
        host.recreate();
        MuseTestSupport.settle();
        host.get().getSupportFragmentManager().findFragmentByTag("plan").getView().findViewById(R.id.map_card_view).performClick();
        assertEquals("20.59", shadowOf(host.get()).getNextStartedActivity().getStringExtra("lat"));
    }
}
