/*
 * A VideoEvent subtype holding one CameraButton in a final field; create() calls the constructor,
 * and view() overrides VideoEvent's accessor to return it.
 */
package com.welledex.camerabutton.rxjava2;

import androidx.annotation.NonNull;

import com.welledex.camerabutton.CameraButton;

public final class VideoCancelEvent extends VideoEvent {
    public final CameraButton view;

    public VideoCancelEvent(CameraButton view) {
        this.view = view;
    }

    public static VideoCancelEvent create(@NonNull CameraButton view) {
        return new VideoCancelEvent(view);
    }

    @Override
    @NonNull
    public CameraButton view() {
        return view;
    }

}
