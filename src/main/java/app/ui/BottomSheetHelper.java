package app.ui;

import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Sets the behaviour of a bottom sheet dialog's design_bottom_sheet container.
 */
public final class BottomSheetHelper {

    /** Whether the sheet may be dragged down to hide, and the state it opens in. */
    public static void applyState(FrameLayout bottomSheet, boolean hideable, int state) {
        if (bottomSheet == null) {
            return;
        }
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setHideable(hideable);
        behavior.setState(state);
    }
}
