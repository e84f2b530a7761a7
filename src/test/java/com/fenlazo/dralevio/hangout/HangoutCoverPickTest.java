package com.fenlazo.dralevio.hangout;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlazo.dralevio.Activity.HangoutCropImageActivity;
import com.fenlazo.dralevio.Activity.NewHangoutActivity;
import com.fenlazo.dralevio.Fragment.HangoutPicturesFragment;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.memory.AddMemoryFlowTest;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** A hangout cover picked from the device's pictures, cropped to 16:7 and handed to the new hangout form. */
@RunWith(RobolectricTestRunner.class)
public class HangoutCoverPickTest {

    @Test
    public void aTappedPictureIsCroppedAndOpensTheNewHangoutForm() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gallery.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(64, 50, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AddMemoryFlowTest.Pictures.paths.clear();
        AddMemoryFlowTest.Pictures.paths.add(picture.getPath());
        Robolectric.setupContentProvider(AddMemoryFlowTest.Pictures.class, MediaStore.AUTHORITY);

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HangoutPicturesFragment pictures = new HangoutPicturesFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, pictures).commitNow();
        RecyclerView grid = pictures.getView().findViewById(R.id.recyclerView);
        PingFeedTest.row(grid, 0).findViewById(R.id.imageView).performClick();
        Intent cropIntent = shadowOf(host).getNextStartedActivity();
        assertEquals(HangoutCropImageActivity.class.getName(), cropIntent.getComponent().getClassName());
        assertEquals(picture.getPath(), cropIntent.getStringExtra("images"));

        HangoutCropImageActivity cropper = Robolectric.buildActivity(HangoutCropImageActivity.class, cropIntent).setup().get();
        ShadowActivity.IntentForResult cropRequest = shadowOf(cropper).getNextStartedActivityForResult();
        assertEquals(UCropActivity.class.getName(), cropRequest.intent.getComponent().getClassName());
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, cropRequest.intent).setup().get();
        ArrayList<View> buttons = new ArrayList<>();
        crop.getWindow().getDecorView().findViewsWithText(buttons, "Crop", View.FIND_VIEWS_WITH_TEXT);
        buttons.get(0).performClick();
        shadowOf(cropper).receiveResult(cropRequest.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());

        Intent form = shadowOf(cropper).getNextStartedActivity();
        assertEquals(NewHangoutActivity.class.getName(), form.getComponent().getClassName());
        Bitmap cover = BitmapFactory.decodeFile(form.getStringExtra("images"));
        // The middle of the picture at 16:7.
        assertEquals(64, cover.getWidth());
        assertEquals(28, cover.getHeight());
    }

    @Test
    public void aCancelledCropLeavesTheCropScreen() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gallery.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(64, 50, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HangoutCropImageActivity.class).putExtra("images", picture.getPath());
        HangoutCropImageActivity cropper = Robolectric.buildActivity(HangoutCropImageActivity.class, intent).setup().get();
        ShadowActivity.IntentForResult cropRequest = shadowOf(cropper).getNextStartedActivityForResult();
        assertEquals(UCropActivity.class.getName(), shadowOf(cropper).getNextStartedActivity().getComponent().getClassName());
        shadowOf(cropper).receiveResult(cropRequest.intent, android.app.Activity.RESULT_CANCELED, null);
        assertEquals(null, shadowOf(cropper).getNextStartedActivity());
        assertEquals(true, cropper.isFinishing());
    }
}
