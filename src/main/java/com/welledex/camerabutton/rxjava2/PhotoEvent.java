/*
 * Wraps one CameraButton in a final field; the static create() only calls the constructor, and
 * both accessors return that same stored reference.
 */
package com.welledex.camerabutton.rxjava2;

import androidx.annotation.NonNull;

import com.welledex.camerabutton.CameraButton;

public final class PhotoEvent {
    public final CameraButton view;

    public PhotoEvent(CameraButton view) {
        this.view = view;
    }

    public static PhotoEvent create(@NonNull CameraButton view) {
        return new PhotoEvent(view);
    }

    /**
     * Delegates to view(), so both return the same reference.
     */
    public final CameraButton component1() {
        return view();
    }

    @NonNull
    public CameraButton view() {
        return view;
    }
}
