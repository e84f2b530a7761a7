package com.fenlazo.dralevio.trips;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.fenlazo.dralevio.Activity.CreateTripActivity;
import com.fenlazo.dralevio.Activity.TripCropImageActivity;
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

@RunWith(RobolectricTestRunner.class)
public class TripCoverCropTest {

    @Test
    public void aGalleryPictureIsCroppedToTheCoverAndHandedToTheNewTrip() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gallery.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // As the trip gallery opens it for a tapped picture.
        TripCropImageActivity trip = Robolectric.buildActivity(TripCropImageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TripCropImageActivity.class).putExtra("images", picture.getPath())).setup().get();
        ShadowActivity.IntentForResult cropRequest = shadowOf(trip).getNextStartedActivityForResult();
        assertEquals(UCropActivity.class.getName(), cropRequest.intent.getComponent().getClassName());

        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, cropRequest.intent).setup().get();
        ArrayList<View> buttons = new ArrayList<>();
        crop.getWindow().getDecorView().findViewsWithText(buttons, "Crop", View.FIND_VIEWS_WITH_TEXT);
        buttons.get(0).performClick();
        shadowOf(trip).receiveResult(cropRequest.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());

        Intent createTrip = shadowOf(trip).getNextStartedActivity();
        assertEquals(CreateTripActivity.class.getName(), createTrip.getComponent().getClassName());
        Bitmap cover = BitmapFactory.decodeFile(createTrip.getStringExtra("images"));
        // The centre of the picture at 12:16.
        assertEquals(23, cover.getWidth());
        assertEquals(30, cover.getHeight());
    }
}
