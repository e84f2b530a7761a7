/*
 * Pairs a CameraButton with a float progress in final fields; create() forwards to the
 * constructor, and component1() and component2() return the view and the progress in that order.
 */
package com.welledex.camerabutton.rxjava2;

import androidx.annotation.NonNull;

import com.welledex.camerabutton.CameraButton;

public final class ProgressEvent {
    public final CameraButton view;
    public final float progress;

    public ProgressEvent(CameraButton view, float progress) {
        this.view = view;
        // Stored as given; no range is enforced.
        this.progress = progress;
    }

    public static ProgressEvent create(@NonNull CameraButton view, float progress) {
        return new ProgressEvent(view, progress);
    }

    public final CameraButton component1() {
        return view();
    }

    public final float component2() {
        return progress;
    }

    @NonNull
    public CameraButton view() {
        return view;
    }
}
