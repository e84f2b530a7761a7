package com.welledex.camerabutton.rxjava2;

import androidx.annotation.NonNull;

import com.welledex.camerabutton.CameraButton;

/** The video events' common type: each tells the button it came from. */
public abstract class VideoEvent {

    @NonNull
    public abstract CameraButton view();
}
