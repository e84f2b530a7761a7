package com.fenlazo.dralevio.memory;

import static org.junit.Assert.assertEquals;

import com.fenlazo.dralevio.Activity.HomeActivity;
import com.fenlazo.dralevio.Fragment.HomeFragment;
import com.fenlazo.dralevio.Fragment.HomeParentFragment;
import com.fenlazo.dralevio.Fragment.NewsFeed.AllMemoryFragment;
import com.fenlazo.dralevio.Model.gridData.Gridmemory;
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

/** The memories tab of the profile home: the user's own trip memories, newest first. */
@RunWith(RobolectricTestRunner.class)
public class MemoriesGridTest {

    BackendServer server;
    Store.User me, friend;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.startBackend();
        me = TestBackend.user(server, "Asha Rao");
        friend = TestBackend.user(server, "Ravi Menon");
        TestBackend.signIn(me);
        memory(me, "Sunset", "memories/sunset.png");
        memory(friend, "Their beach", "memories/beach.png");
        memory(me, "Fort walk", "memories/fort.png");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    void memory(Store.User owner, String text, String file) throws Exception {
        int tripId = server.store.nextId("trips");
        server.store.table("trips").add(new JSONObject().put("id", tripId).put("user_id", owner.id).put("title", "Goa in June").put("time", "1700000000"));
        int id = server.store.nextId("memories");
        server.store.table("memories").add(new JSONObject().put("id", id).put("user_id", owner.id).put("trip_id", tripId)
                .put("post_text", text).put("location", "Goa").put("lat", "15.5").put("lng", "73.8").put("time", "1700000000")
                .put("memory_doc", new JSONArray().put(new JSONObject().put("id", "" + id).put("user_id", "" + owner.id)
                        .put("trip_id", "" + tripId).put("memory_id", "" + id).put("experience_id", "").put("file", file)
                        .put("file_type", "i").put("time", "1700000000").put("deleted_at", ""))));
    }

    @Test
    public void theProfileHomeShowsTheUsersMemoriesNewestFirst() throws Exception {
        HomeActivity home = com.fenlazo.dralevio.home.HomeTest.profileHome();
        HomeParentFragment pager = (HomeParentFragment) home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        HomeFragment page = (HomeFragment) pager.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().get();
        AllMemoryFragment memories = (AllMemoryFragment) page.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AllMemoryFragment).findFirst().get();
        TestBackend.waitFor(() -> memories.memoryList.size() == 2);
        Gridmemory newest = (Gridmemory) memories.memoryList.get(0), older = (Gridmemory) memories.memoryList.get(1);
        assertEquals("Fort walk", newest.post_text);
        assertEquals("memories/fort.png", newest.file);
        assertEquals("Sunset", older.post_text);
        assertEquals("Asha Rao", older.userBean.getName());
    }
}
