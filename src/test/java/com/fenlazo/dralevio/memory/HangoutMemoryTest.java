package com.fenlazo.dralevio.memory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.fenlazo.dralevio.Hangout.HangoutImageMemoryActivity;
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
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class HangoutMemoryTest {

    BackendServer server;
    Store.User me, stranger;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.startBackend();
        me = TestBackend.user(server, "Asha Rao");
        stranger = TestBackend.user(server, "Ravi Kumar");
        TestBackend.signIn(me);
        server.store.table("hangouts").add(new JSONObject().put("id", "" + server.store.nextId("hangouts")).put("user_id", "" + me.id)
                .put("title", "Beach volleyball").put("location_address", "Baga Beach").put("latitude", "15.55").put("longitude", "73.75")
                .put("tags", new JSONArray()));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opened as HangoutPicturesFragment opens it, with the picked pictures and the hangout. */
    HangoutImageMemoryActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HangoutImageMemoryActivity.class)
                .putStringArrayListExtra("images", new ArrayList<>(List.of(TestBackend.picture()))).putExtra("hangout_id", "1");
        HangoutImageMemoryActivity screen = Robolectric.buildActivity(HangoutImageMemoryActivity.class, intent).setup().get();
        TestBackend.settle();
        return screen;
    }

    @Test
    public void addsAPictureMemoryToTheHangout() throws Exception {
        HangoutImageMemoryActivity screen = open();
        screen.aboutEditText.setText("We won!");
        screen.addMemoryButton.performClick();
        TestBackend.waitFor(screen::isFinishing);

        JSONObject memory = server.store.table("hangout_memories").get(0);
        assertEquals("1", memory.getString("hangout_id"));
        assertEquals("We won!", memory.getString("post_text"));
        assertEquals("Baga Beach", memory.getString("location_address"));
        JSONObject doc = memory.getJSONArray("memory_docs").getJSONObject(0);
        assertEquals("i", doc.getString("file_type"));
        assertNotNull(server.store.upload(doc.getString("file")));
    }

    @Test
    public void onlyThoseOfTheHangoutAddItsMemories() throws Exception {
        TestBackend.signIn(stranger);
        HangoutImageMemoryActivity screen = open();
        screen.aboutEditText.setText("Not my hangout");
        screen.addMemoryButton.performClick();
        TestBackend.waitFor(() -> "The selected hangout id is invalid.".equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(screen.isFinishing());
        assertEquals(0, server.store.table("hangout_memories").size());
    }
}
