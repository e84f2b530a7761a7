/*
 * Pairs a CameraButton with a CameraButton.State in final fields; create() forwards to the
 * constructor, and component1() and component2() return the view and then the state.
 */
package com.welledex.camerabutton.rxjava2;

import androidx.annotation.NonNull;

import com.welledex.camerabutton.CameraButton;

public final class StateChangeEvent {
    public final CameraButton view;
    public final CameraButton.State state;

    public StateChangeEvent(CameraButton view, CameraButton.State state) {
        this.view = view;
        this.state = state;
    }

    public static StateChangeEvent create(@NonNull CameraButton view, CameraButton.State state) {
        return new StateChangeEvent(view, state);
    }

    public final CameraButton component1() {
        return view();
    }

    public final CameraButton.State component2() {
        return state;
    }

    @NonNull
    public CameraButton view() {
        return view;
    }

}
