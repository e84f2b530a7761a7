package com.fenlazo.dralevio.memory;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenlazo.dralevio.Activity.MyFeedShowActivity;
import com.fenlazo.dralevio.Fragment.ShowNewMomoryFragment;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.BackendServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class MyFeedShowTest {

    BackendServer server;
    Store.User me;
    int tripId;
    ActivityController<MyFeedShowActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.startBackend();
        me = TestBackend.user(server, "Asha Rao");
        TestBackend.signIn(me);
        tripId = server.store.nextId("trips");
        server.store.table("trips").add(new JSONObject().put("id", tripId).put("user_id", me.id).put("title", "Goa in June")
                .put("trip_category", "1"));
        memory("Sunset at Vagator", "i", "memories/sunset.png");
        memory("Waves at Anjuna", "v", "memories/waves.mp4");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    void memory(String text, String type, String file) throws Exception {
        int id = server.store.nextId("memories");
        server.store.table("memories").add(new JSONObject().put("id", id).put("user_id", me.id).put("trip_id", tripId)
                .put("post_text", text).put("location", "Goa").put("lat", "15.6").put("lng", "73.7").put("time", "1700000000")
                .put("fligh_high_count", "0").put("comment_count", "0").put("memory_doc", new JSONArray().put(new JSONObject()
                        .put("id", "" + id).put("user_id", "" + me.id).put("trip_id", "" + tripId).put("memory_id", "" + id)
                        .put("experience_id", "").put("file", file).put("file_type", type).put("time", "1700000000").put("deleted_at", ""))));
    }

    /** Opened at the "id" position of the list; answers the page once its rows are laid out. */
    ShowNewMomoryFragment open(String position) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyFeedShowActivity.class)
                .putExtra("id", position).putExtra("memory_id", "1");
        controller = Robolectric.buildActivity(MyFeedShowActivity.class, intent).setup();
        return shown();
    }

    ShowNewMomoryFragment shown() throws Exception {
        MyFeedShowActivity screen = controller.get();
        TestBackend.waitFor(() -> screen.memoryList.size() == 2 && screen.viewPager.getAdapter() != null);
        TestBackend.settle();
        ShowNewMomoryFragment page = FragmentManager.findFragment(screen.viewPager.getChildAt(0));
        TestBackend.waitFor(() -> page.recyclerView != null && page.recyclerView.findViewHolderForAdapterPosition(1) != null);
        return page;
    }

    /** The pager shows the user's memories, newest first, scrolled to the memory at the "id" position. */
    @Test
    public void showsTheUsersMemoriesFromTheGivenPosition() throws Exception {
        ShowNewMomoryFragment page = open("1");
        assertEquals(2, page.adapter.getItemCount());
        assertEquals(1, ((LinearLayoutManager) page.recyclerView.getLayoutManager()).findFirstVisibleItemPosition());
        TextView text = page.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.postTv);
        assertEquals("Sunset at Vagator", text.getText().toString());
    }

    /** A rotation rebuilds the page with its empty constructor; it still shows the memories. */
    @Test
    public void aPageRebuiltOnRotationStillShowsTheMemories() throws Exception {
        open("1");
        controller.recreate();
        TextView text = shown().recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.postTv);
        assertEquals("Sunset at Vagator", text.getText().toString());
    }

    @Test
    public void likesAPictureMemoryFromItsRow() throws Exception {
        ShowNewMomoryFragment page = open("1");
        ImageView likeIcon = page.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.likeIv);
        likeIcon.performClick();
        assertEquals(R.drawable.flyhen, shadowOf(likeIcon.getDrawable()).getCreatedFromResId());
        TestBackend.waitFor(() -> "1".equals(page.adapter.memories.get(1).getIs_liked_count()));

        assertEquals(1, server.store.table("memory_likes").size());
        assertEquals("1", server.store.table("memories").get(0).getString("fligh_high_count"));
        TestBackend.waitFor(() -> page.recyclerView.findViewHolderForAdapterPosition(1) != null);
        TextView likes = page.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.likesTv);
        assertEquals("Fligh High 1", likes.getText().toString());
    }
}
