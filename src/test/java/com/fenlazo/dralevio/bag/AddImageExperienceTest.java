package com.fenlazo.dralevio.bag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlazo.dralevio.Activity.AddMemoryExpActivity;
import com.fenlazo.dralevio.Activity.CropImageExpActivity;
import com.fenlazo.dralevio.Activity.Experience.NewImageExperienceActivity;
import com.fenlazo.dralevio.Activity.FilterExpImageActivity;
import com.fenlazo.dralevio.Fragment.SelectExpPicturesFragment;
import com.fenlazo.dralevio.R;
import com.yalantis.ucrop.UCropActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/** A picture from the phone, cropped, previewed and posted into one of my experience folders. */
@RunWith(RobolectricTestRunner.class)
public class AddImageExperienceTest {
    BagTestSupport bag;

    @Before
    public void setUp() throws Exception {
        bag = new BagTestSupport();
        bag.server.store.table("experience_folders").add(new JSONObject().put("id", 31).put("user_id", bag.user.id)
                .put("experience_category_id", 2).put("cover_image", "uploads/c.png").put("title", "Street food")
                .put("location", "Osaka").put("time", "1600000000"));
        BagTestSupport.Pictures.paths.clear();
        BagTestSupport.Pictures.paths.add(BagTestSupport.picture());
        Robolectric.setupContentProvider(BagTestSupport.Pictures.class, MediaStore.AUTHORITY);
    }

    @After
    public void tearDown() {
        bag.stop();
    }

    @Test
    public void aCroppedPictureIsPreviewedAndPostedIntoAFolder() throws Exception {
        AddMemoryExpActivity picker = Robolectric.buildActivity(AddMemoryExpActivity.class).setup().get();
        RecyclerView grid = picker.findViewById(R.id.recyclerView);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageView).performClick();
        Intent cropIntent = shadowOf(picker).getNextStartedActivity();
        assertEquals(CropImageExpActivity.class.getName(), cropIntent.getComponent().getClassName());
        CropImageExpActivity cropScreen = Robolectric.buildActivity(CropImageExpActivity.class, cropIntent).setup().get();
        ShadowActivity.IntentForResult cropRequest = shadowOf(cropScreen).getNextStartedActivityForResult();
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, cropRequest.intent).setup().get();
        ArrayList<View> buttons = new ArrayList<>();
        crop.getWindow().getDecorView().findViewsWithText(buttons, "Crop", View.FIND_VIEWS_WITH_TEXT);
        buttons.get(0).performClick();
        shadowOf(cropScreen).receiveResult(cropRequest.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        assertEquals(1, SelectExpPicturesFragment.selectedList.size());
        String cropped = SelectExpPicturesFragment.selectedList.get(0);

        picker.findViewById(R.id.add_memory_button_next).performClick();
        Intent preview = shadowOf(picker).getNextStartedActivity();
        assertEquals(FilterExpImageActivity.class.getName(), preview.getComponent().getClassName());
        FilterExpImageActivity previewScreen = Robolectric.buildActivity(FilterExpImageActivity.class, preview).setup().get();
        previewScreen.findViewById(R.id.button_next).performClick();
        Intent post = shadowOf(previewScreen).getNextStartedActivity();
        assertEquals(NewImageExperienceActivity.class.getName(), post.getComponent().getClassName());
        assertEquals(List.of(cropped), post.getStringArrayListExtra("images"));

        NewImageExperienceActivity postScreen = Robolectric.buildActivity(NewImageExperienceActivity.class, post).setup().get();
        BagTestSupport.waitFor(() -> postScreen.folderBeans.size() == 1);
        Spinner folders = postScreen.findViewById(R.id.trip_spinner);
        folders.setSelection(1);
        BagTestSupport.until(() -> !postScreen.selectedFolderId.isEmpty());
        ((EditText) postScreen.findViewById(R.id.about_edit_text)).setText("Takoyaki stand by the station");
        postScreen.findViewById(R.id.add_memory_button).performClick();
        BagTestSupport.waitFor(postScreen::isFinishing);

        List<JSONObject> posted = bag.server.store.table("experiences");
        assertEquals(1, posted.size());
        assertEquals(31, posted.get(0).getInt("experience_folder_id"));
        assertEquals("Takoyaki stand by the station", posted.get(0).getString("post"));
        assertEquals("i", posted.get(0).getJSONArray("files").getJSONObject(0).getString("file_type"));
        assertTrue(bag.server.store.upload(posted.get(0).getJSONArray("files").getJSONObject(0).getString("file")) != null);
    }
}
