// Stands in for com.welledex.camerabutton.CameraButton (camerabutton, not served by a registry; the
// tree holds its rxjava2 event classes): the view those events come from, and its states.
package com.welledex.camerabutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class CameraButton extends View {
    /** The button's states; the code names none of them. */
    public enum State {
    }

    public CameraButton(Context context) {
        super(context);
    }

    public CameraButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
