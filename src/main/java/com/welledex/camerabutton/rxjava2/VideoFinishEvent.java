/*
 * A VideoEvent subtype holding one CameraButton in a final field; create() only calls the
 * constructor.
 */
package com.welledex.camerabutton.rxjava2;

import androidx.annotation.NonNull;

import com.welledex.camerabutton.CameraButton;

public final class VideoFinishEvent extends VideoEvent {
    public final CameraButton view;

    public VideoFinishEvent(CameraButton view) {
        this.view = view;
    }

    public static VideoFinishEvent create(@NonNull CameraButton view) {
        return new VideoFinishEvent(view);
    }

    /**
     * Implements VideoEvent's view(), so code holding a VideoEvent reference can read the view
     * from this subtype.
     */
    @Override
    @NonNull
    public CameraButton view() {
        return view;
    }

}
