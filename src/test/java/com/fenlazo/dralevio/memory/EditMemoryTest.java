package com.fenlazo.dralevio.memory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlazo.dralevio.Activity.EditImageMemoryActivity;
import com.fenlazo.dralevio.Activity.EditVideoMemoryActivity;
import com.fenlazo.dralevio.Activity.EditAudioMemoryActivity;
import com.fenlazo.dralevio.Activity.HomeActivity;
import com.fenlazo.dralevio.Activity.TripTimeLineActivity;
import com.fenlazo.dralevio.BottomSheetFragment.MemoryOptionsTripExpandFragment;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import backend.BackendServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class EditMemoryTest {

    BackendServer server;
    Store.User me;
    int goa, kerala;
    JSONObject memory;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.startBackend();
        me = TestBackend.user(server, "Asha Rao");
        TestBackend.signIn(me);
        goa = server.store.nextId("trips");
        server.store.table("trips").add(new JSONObject().put("id", goa).put("user_id", me.id).put("title", "Goa in June"));
        kerala = server.store.nextId("trips");
        server.store.table("trips").add(new JSONObject().put("id", kerala).put("user_id", me.id).put("title", "Kerala backwaters"));
        int id = server.store.nextId("memories");
        memory = new JSONObject().put("id", id).put("user_id", me.id).put("trip_id", goa).put("post_text", "Sunset")
                .put("location", "Vagator").put("lat", "15.6").put("lng", "73.7").put("time", "1700000000")
                .put("fligh_high_count", "0").put("comment_count", "0").put("is_liked_count", "0").put("memory_doc", new JSONArray().put(new JSONObject()
                        .put("id", "" + id).put("user_id", "" + me.id).put("trip_id", "" + goa).put("memory_id", "" + id)
                        .put("experience_id", "").put("file", "memories/sunset.png").put("file_type", "i").put("time", "1700000000").put("deleted_at", "")));
        server.store.table("memories").add(memory);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    EditImageMemoryActivity openEditor() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TripTimeLineActivity.class).putExtra("trip_id", "" + goa);
        TripTimeLineActivity timeline = Robolectric.buildActivity(TripTimeLineActivity.class, intent).setup().get();
        TestBackend.waitFor(() -> timeline.recyclerView.findViewHolderForAdapterPosition(0) != null);
        RecyclerView.ViewHolder row = timeline.recyclerView.findViewHolderForAdapterPosition(0);
        row.itemView.findViewById(R.id.optionsFloatingActionButton).performClick();
        TestBackend.settle();
        MemoryOptionsTripExpandFragment sheet = (MemoryOptionsTripExpandFragment) TripTimeLineActivity.adapter.tripOptionsFragment;
        sheet.rootView.findViewById(R.id.edit_card_view).performClick();
        Intent edit = shadowOf(timeline).getNextStartedActivity();
        assertEquals(EditImageMemoryActivity.class.getName(), edit.getComponent().getClassName());
        EditImageMemoryActivity editor = Robolectric.buildActivity(EditImageMemoryActivity.class, edit).setup().get();
        TestBackend.waitFor(() -> editor.tripSpinner.getAdapter() != null && editor.tripSpinner.getAdapter().getCount() == 2
                && editor.aboutEditText.getText().toString().equals("Sunset"));
        return editor;
    }

    @Test
    public void theOwnerMovesAMemoryToAnotherTripAndRewritesIt() throws Exception {
        EditImageMemoryActivity editor = openEditor();
        assertEquals("Vagator", editor.locationButton.getText().toString());
        assertEquals(1, editor.selectedImages.size());

        editor.tripSpinner.setSelection(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        editor.aboutEditText.setText("Sunset from the fort");
        editor.addMemoryButton.performClick();
        TestBackend.waitFor(editor::isFinishing);

        assertEquals("Memory updated successfully.", ShadowToast.getTextOfLatestToast());
        assertEquals(HomeActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Sunset from the fort", memory.getString("post_text"));
        assertEquals(kerala, memory.getInt("trip_id"));
        assertEquals(1, memory.getJSONArray("memory_doc").length());
    }

    /** A quick second tap on a picture's remove button, before the list is laid out again, is ignored. */
    @Test
    public void aQuickSecondTapOnRemoveIsIgnored() throws Exception {
        EditImageMemoryActivity editor = openEditor();
        TestBackend.waitFor(() -> editor.recyclerView.findViewHolderForAdapterPosition(0) != null);
        android.view.View remove = editor.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.removeImageView);
        remove.performClick();
        remove.performClick();
        assertEquals(0, editor.selectedImages.size());
    }

    @Test
    public void nothingIsSentWithoutAboutText() throws Exception {
        EditImageMemoryActivity editor = openEditor();
        editor.aboutEditText.setText("  ");
        editor.addMemoryButton.performClick();
        assertEquals("Enter about trip", ShadowToast.getTextOfLatestToast());
        TestBackend.settle();
        assertFalse(editor.isFinishing());
        assertEquals("Sunset", memory.getString("post_text"));
    }

    @Test
    public void aCameraPictureStillArrivesWhenTheEditorWasRecreatedMeanwhile() throws Exception {
        ActivityController<EditImageMemoryActivity> controller = Robolectric.buildActivity(EditImageMemoryActivity.class,
                openEditor().getIntent()).setup();
        File photo = new File(TestBackend.picture());
        controller.get().photoFile = photo;

        // The system drops the app while the camera app is open and restores the editor for the result.
        controller.recreate();
        controller.get().onActivityResult(100, Activity.RESULT_OK, null);
        assertTrue(controller.get().selectedImages.contains(photo.getAbsolutePath()));
    }

    /** The audio editor sends a newly picked file, which takes the place of the memory's old one. */
    @Test
    public void aNewAudioFileReplacesTheOldOne() throws Exception {
        memory.getJSONArray("memory_doc").getJSONObject(0).put("file", "memories/waves.mp3").put("file_type", "a");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditAudioMemoryActivity.class)
                .putExtra("memory_id", memory.getString("id")).putExtra("type", "a");
        EditAudioMemoryActivity editor = Robolectric.buildActivity(EditAudioMemoryActivity.class, intent).setup().get();
        TestBackend.waitFor(() -> editor.audioPath != null && editor.audioPath.endsWith("memories/waves.mp3")
                && editor.tripSpinner.getAdapter() != null);
        File song = File.createTempFile("song", ".mp3");
        Files.write(song.toPath(), new byte[]{1, 2, 3});
        editor.onActivityResult(500, android.app.Activity.RESULT_OK, new Intent().setData(Uri.fromFile(song)));
        editor.addMemoryButton.performClick();
        TestBackend.waitFor(editor::isFinishing);

        JSONArray docs = memory.getJSONArray("memory_doc");
        assertEquals(1, docs.length());
        assertEquals("a", docs.getJSONObject(0).getString("file_type"));
        assertFalse(docs.getJSONObject(0).getString("file").equals("memories/waves.mp3"));
        assertEquals("Sunset", memory.getString("post_text"));
    }

    /** A video picked in the video editor is converted and sent with the changed text. */
    @Test
    public void theVideoEditorSendsThePickedVideo() throws Exception {
        memory.getJSONArray("memory_doc").getJSONObject(0).put("file", "memories/boat.mp4").put("file_type", "v");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditVideoMemoryActivity.class)
                .putExtra("memory_id", memory.getString("id")).putExtra("type", "v");
        EditVideoMemoryActivity editor = Robolectric.buildActivity(EditVideoMemoryActivity.class, intent).setup().get();
        TestBackend.waitFor(() -> editor.aboutEditText.getText().toString().equals("Sunset") && editor.tripSpinner.getAdapter() != null);
        File clip = File.createTempFile("clip", ".mp4");
        Files.write(clip.toPath(), new byte[]{4, 5, 6});
        editor.onActivityResult(300, android.app.Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip)));
        TestBackend.waitFor(() -> editor.filePath.equals(clip.getPath()));
        editor.aboutEditText.setText("Boat ride at dusk");
        editor.addButton.performClick();
        TestBackend.waitFor(editor::isFinishing);

        JSONArray docs = memory.getJSONArray("memory_doc");
        assertEquals(1, docs.length());
        assertEquals("v", docs.getJSONObject(0).getString("file_type"));
        assertFalse(docs.getJSONObject(0).getString("file").equals("memories/boat.mp4"));
        assertEquals("Boat ride at dusk", memory.getString("post_text"));
    }
}
