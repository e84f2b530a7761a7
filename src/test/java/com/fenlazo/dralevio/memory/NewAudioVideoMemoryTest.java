package com.fenlazo.dralevio.memory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.fenlazo.dralevio.Activity.Memory.NewAudioMemoryActivity;
import com.fenlazo.dralevio.Activity.Memory.NewVideoMemoryActivity;
import com.fenlazo.dralevio.TestBackend;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class NewAudioVideoMemoryTest {

    BackendServer server;
    Store.User me;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.startBackend();
        me = TestBackend.user(server, "Asha Rao");
        TestBackend.signIn(me);
        server.store.table("trips").add(new JSONObject().put("id", server.store.nextId("trips")).put("user_id", me.id).put("title", "Goa in June"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static String mediaFile(String suffix) throws Exception {
        File file = File.createTempFile("media", suffix);
        Files.write(file.toPath(), new byte[]{1, 2, 3, 4, 5, 6, 7, 8});
        return file.getPath();
    }

    static Intent picked(Class<?> screen, String path) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putStringArrayListExtra("images", new ArrayList<>(List.of(path)));
    }

    @Test
    public void addsAnAudioMemoryToTheTrip() throws Exception {
        NewAudioMemoryActivity screen = Robolectric.buildActivity(NewAudioMemoryActivity.class, picked(NewAudioMemoryActivity.class, mediaFile(".mp3"))).setup().get();
        TestBackend.waitFor(() -> screen.tripSpinner.getAdapter() != null);
        TestBackend.settle();
        assertEquals("1", screen.selectedTripId);
        screen.aboutEditText.setText("Waves at night");
        screen.addMemoryButton.performClick();
        TestBackend.waitFor(screen::isFinishing);

        JSONObject memory = server.store.table("memories").get(0);
        assertEquals("Waves at night", memory.getString("post_text"));
        assertEquals("a", memory.getJSONArray("memory_doc").getJSONObject(0).getString("file_type"));
    }

    /** The upload the video screen makes once its copy is converted. */
    @Test
    public void addsAVideoMemoryToTheTrip() throws Exception {
        NewVideoMemoryActivity screen = Robolectric.buildActivity(NewVideoMemoryActivity.class, picked(NewVideoMemoryActivity.class, mediaFile(".mp4"))).setup().get();
        TestBackend.waitFor(() -> screen.tripSpinner.getAdapter() != null);
        TestBackend.settle();
        screen.aboutEditText.setText("Boat ride");
        screen.uniqueFileName = "clip1";
        screen.createMemory(screen.videoPaths.get(0));
        TestBackend.waitFor(screen::isFinishing);

        JSONObject memory = server.store.table("memories").get(0);
        assertEquals(1, memory.getInt("trip_id"));
        JSONObject doc = memory.getJSONArray("memory_doc").getJSONObject(0);
        assertEquals("v", doc.getString("file_type"));
        assertNotNull(server.store.upload(doc.getString("file")));
    }

    @Test
    public void theVideoScreenOfAUserWithNoTripShowsNoTripFound() throws Exception {
        server.store.table("trips").clear();
        NewVideoMemoryActivity screen = Robolectric.buildActivity(NewVideoMemoryActivity.class, picked(NewVideoMemoryActivity.class, mediaFile(".mp4"))).setup().get();
        TestBackend.waitFor(() -> screen.tripSpinner.getAdapter() != null);
        assertEquals("No Trip Found", screen.tripSpinner.getSelectedItem());
    }
}
