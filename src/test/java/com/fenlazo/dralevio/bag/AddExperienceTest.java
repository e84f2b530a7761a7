package com.fenlazo.dralevio.bag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.fenlazo.dralevio.Activity.AddExperienceActivity;
import com.fenlazo.dralevio.TestBackend;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.AutocompleteActivity;

import app.callbacks.ImagePickerDialogListener;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/** A new experience folder: category, title, place and cover picture, sent as one upload. */
@RunWith(RobolectricTestRunner.class)
public class AddExperienceTest {
    BagTestSupport bag;

    @Before
    public void setUp() {
        bag = new BagTestSupport();
    }

    @After
    public void tearDown() {
        bag.stop();
    }

    AddExperienceActivity open() throws Exception {
        AddExperienceActivity activity = Robolectric.buildActivity(AddExperienceActivity.class).setup().get();
        BagTestSupport.until(() -> activity.categorySpinner.getAdapter() != null);
        return activity;
    }

    @Test
    public void createsAnExperienceFolder() throws Exception {
        AddExperienceActivity activity = open();
        // "Select Experience Category" and then the server's categories.
        int food = activity.categoryList.indexOf("Food");
        assertTrue(food > 0);
        activity.categorySpinner.setSelection(food);
        BagTestSupport.until(() -> !activity.selectedCategory.isEmpty());
        activity.titleEditText.setText("Street food in Osaka");

        activity.locationButton.performClick();
        Intent search = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(AutocompleteActivity.class.getName(), search.getComponent().getClassName());
        activity.onActivityResult(activity.AUTOCOMPLETE_LOCATION_REQUEST_CODE, Activity.RESULT_OK,
                new Intent().putExtra("places.place", new Place("p1", "Osaka", "Japan", new LatLng(34.69, 135.50))));
        assertEquals("Osaka, Japan", activity.locationButton.getText().toString());

        File cover = File.createTempFile("cover", ".png");
        Files.write(cover.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        activity.onActivityResult(200, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(cover)));

        activity.createButton.performClick();
        BagTestSupport.until(activity::isFinishing);

        List<JSONObject> folders = bag.server.store.table("experience_folders");
        assertEquals(1, folders.size());
        JSONObject folder = folders.get(0);
        assertEquals("Street food in Osaka", folder.getString("title"));
        assertEquals("Osaka, Japan", folder.getString("location"));
        assertEquals(activity.selectedCategory, folder.getString("experience_category_id"));
        assertEquals(bag.user.id, folder.getInt("user_id"));
        assertEquals("34.69", folder.getString("lat"));
        assertTrue(bag.server.store.upload(folder.getString("cover_image")) != null);
        assertEquals("Experience created successfully.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutACoverNothingIsSent() throws Exception {
        AddExperienceActivity activity = open();
        activity.titleEditText.setText("Hiking");
        activity.locationButton.setText("Alps");
        activity.createButton.performClick();
        assertEquals("Select Cover Image.", ShadowToast.getTextOfLatestToast());
        assertTrue(bag.server.store.table("experience_folders").isEmpty());
    }

    @Test
    public void aCancelledCameraLeavesNoCover() throws Exception {
        TestBackend.forgetFileProviderRoots();
        AddExperienceActivity activity = open();
        activity.titleEditText.setText("Hiking");
        activity.locationButton.setText("Alps");
        // "Capture image from camera", then Back in the camera.
        new ImagePickerDialogListener(activity).onClick(null, 1);
        activity.onActivityResult(100, Activity.RESULT_CANCELED, null);
        activity.createButton.performClick();
        assertEquals("Select Cover Image.", ShadowToast.getTextOfLatestToast());
        assertTrue(bag.server.store.table("experience_folders").isEmpty());
    }
}
