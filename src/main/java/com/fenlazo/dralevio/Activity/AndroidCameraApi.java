package com.fenlazo.dralevio.Activity;

import android.net.Uri;
import android.widget.ImageView;

import com.fenlazo.dralevio.R;
import com.google.android.material.circularreveal.cardview.CircularRevealCardView;

import app.callbacks.CircularRevealRunnable;

/**
 * The camera screen that shows its picture in place: once taken, the picture is revealed in a card
 * over the preview (CircularRevealRunnable) instead of being handed on.
 */
public class AndroidCameraApi extends HomeCameraActivity {

    @Override
    protected int layoutId() {
        return R.layout.activity_android_camera_api;
    }

    @Override
    protected void onPictureTaken() {
        CircularRevealCardView card = findViewById(R.id.picture_card);
        ((ImageView) findViewById(R.id.picture_view)).setImageURI(Uri.fromFile(file));
        card.post(new CircularRevealRunnable(this, card));
    }
}
