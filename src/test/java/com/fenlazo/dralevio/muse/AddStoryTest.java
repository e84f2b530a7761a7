package com.fenlazo.dralevio.muse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Spinner;

import com.fenlazo.dralevio.Activity.AddNewStoryActivity;
import com.fenlazo.dralevio.Activity.HomeActivity;
import com.fenlazo.dralevio.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AddStoryTest {
    MuseTestSupport support;

    @Before
    public void setUp() {
        support = new MuseTestSupport();
    }

    @After
    public void tearDown() {
        support.stop();
    }

    ActivityController<AddNewStoryActivity> open(String... paths) {
        ArrayList<String> images = new ArrayList<>(List.of(paths));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddNewStoryActivity.class).putStringArrayListExtra("images", images);
        return Robolectric.buildActivity(AddNewStoryActivity.class, intent).setup();
    }

    /** Two picked pictures become two stories on the ongoing trip chosen in the spinner, and home opens. */
    @Test
    public void addsImagesAsStoriesOfTheChosenTrip() throws Exception {
        int trip = support.addTrip(support.user, "Goa week");
        File a = MuseTestSupport.tempFile("a.png", MuseTestSupport.png());
        File b = MuseTestSupport.tempFile("b.png", MuseTestSupport.png());
        AddNewStoryActivity activity = open(a.getPath(), b.getPath()).get();

        Spinner spinner = activity.findViewById(R.id.trip_spinner);
        MuseTestSupport.until(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() > 0);
        assertEquals("Goa week", spinner.getSelectedItem());
        assertEquals("" + trip, activity.tripId);

        activity.findViewById(R.id.add_memory_button).performClick();
        MuseTestSupport.until(activity::isFinishing);

        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("2 stories added successfully.", ShadowToast.getTextOfLatestToast());

        String body = get("api/user/get-user-all-story/" + support.user.id);
        JSONObject answer = new JSONObject(body);
        assertEquals(2, answer.getJSONArray("data").length());
        assertEquals("i", answer.getJSONArray("data").getJSONObject(0).getString("file_type"));
        assertEquals("" + trip, answer.getJSONArray("data").getJSONObject(1).getString("trip_id"));
    }

    /** Without trips the spinner offers "General" (no trip), and the story is still added. */
    @Test
    public void withoutTripsTheStoryGoesUnderGeneral() throws Exception {
        File a = MuseTestSupport.tempFile("c.png", MuseTestSupport.png());
        AddNewStoryActivity activity = open(a.getPath()).get();
        Spinner spinner = activity.findViewById(R.id.trip_spinner);
        MuseTestSupport.until(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() > 0);
        assertEquals("General", spinner.getSelectedItem());

        activity.findViewById(R.id.add_memory_button).performClick();
        MuseTestSupport.until(activity::isFinishing);
        assertEquals("Story added successfully.", ShadowToast.getTextOfLatestToast());
        assertEquals("0", new JSONObject(get("api/user/get-user-all-story/" + support.user.id))
                .getJSONArray("data").getJSONObject(0).getString("trip_id"));
    }

    /** A file that can't be read is refused by the server; its message shows and the screen stays. */
    @Test
    public void anEmptyFileIsRefusedWithTheServersMessage() throws Exception {
        File empty = MuseTestSupport.tempFile("empty.png", new byte[0]);
        AddNewStoryActivity activity = open(empty.getPath()).get();
        MuseTestSupport.until(() -> ((Spinner) activity.findViewById(R.id.trip_spinner)).getAdapter() != null);

        activity.findViewById(R.id.add_memory_button).performClick();
        MuseTestSupport.until(() -> "The file field is required.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("The file field is required.", ShadowToast.getTextOfLatestToast());
        assertTrue(!activity.isFinishing());
    }

    String get(String path) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(support.server.url() + "/" + path).openConnection();
        c.setRequestProperty("Authorization", "Bearer " + support.user.apiToken);
        try (java.io.InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }
}
