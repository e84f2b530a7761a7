/*
 * Holds one CameraButton in a final field as a VideoEvent subtype; create() is a static factory
 * equivalent to the constructor.
 */
package com.welledex.camerabutton.rxjava2;

import androidx.annotation.NonNull;

import com.welledex.camerabutton.CameraButton;

public final class VideoStartEvent extends VideoEvent {
    public final CameraButton view;

    public VideoStartEvent(CameraButton view) {
        this.view = view;
    }

    public static VideoStartEvent create(@NonNull CameraButton view) {
        return new VideoStartEvent(view);
    }

    /**
     * Overrides VideoEvent's accessor, returning this class's own field.
     */
    @Override
    @NonNull
    public CameraButton view() {
        return view;
    }

}
