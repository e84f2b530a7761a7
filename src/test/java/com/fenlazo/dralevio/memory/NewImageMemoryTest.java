package com.fenlazo.dralevio.memory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.TextView;

import com.fenlazo.dralevio.Activity.Memory.NewImageMemoryActivity;
import com.fenlazo.dralevio.Activity.TripTimeLineActivity;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.TestBackend;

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
public class NewImageMemoryTest {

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

    /** Opened as the filter screen opens it, with the picked pictures. */
    NewImageMemoryActivity open() throws Exception {
        ArrayList<String> images = new ArrayList<>(List.of(TestBackend.picture(), TestBackend.picture()));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewImageMemoryActivity.class).putStringArrayListExtra("images", images);
        NewImageMemoryActivity screen = Robolectric.buildActivity(NewImageMemoryActivity.class, intent).setup().get();
        TestBackend.waitFor(() -> screen.trip_spinner2.getAdapter() != null);
        return screen;
    }

    @Test
    public void addsThePicturesAsAMemoryOfTheTrip() throws Exception {
        NewImageMemoryActivity screen = open();
        assertEquals("Goa in June", screen.tripCategoryNames.get(0));
        screen.trip_spinner2.setSelection(0);
        TestBackend.settle();
        screen.aboutEditText.setText("Sunset at Vagator");
        screen.addMemoryButton.performClick();
        TestBackend.waitFor(screen::isFinishing);

        assertEquals(1, server.store.table("memories").size());
        JSONObject memory = server.store.table("memories").get(0);
        assertEquals(1, memory.getInt("trip_id"));
        assertEquals("Sunset at Vagator", memory.getString("post_text"));
        assertEquals(2, memory.getJSONArray("memory_doc").length());
        assertEquals("i", memory.getJSONArray("memory_doc").getJSONObject(0).getString("file_type"));
        assertNotNull(server.store.upload(memory.getJSONArray("memory_doc").getJSONObject(0).getString("file")));
        assertEquals("Memory added successfully.", ShadowToast.getTextOfLatestToast());

        Intent trip = new Intent(RuntimeEnvironment.getApplication(), TripTimeLineActivity.class).putExtra("trip_id", "1");
        TripTimeLineActivity timeline = Robolectric.buildActivity(TripTimeLineActivity.class, trip).setup().get();
        TestBackend.waitFor(() -> timeline.recyclerView.findViewHolderForAdapterPosition(0) != null);
        TextView text = timeline.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.postTv);
        assertEquals("Sunset at Vagator", text.getText().toString());
    }

    @Test
    public void aMemoryNeedsATripToGoTo() throws Exception {
        server.store.table("trips").clear();
        NewImageMemoryActivity screen = open();
        assertEquals("No Trip Found", screen.tripCategoryNames.get(0));
        TestBackend.settle();
        screen.aboutEditText.setText("Sunset at Vagator");
        screen.addMemoryButton.performClick();
        TestBackend.settle();

        assertEquals("Select Trip", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertEquals(0, server.store.table("memories").size());
    }
}
