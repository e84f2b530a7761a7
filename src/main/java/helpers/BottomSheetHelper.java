package helpers;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Sets the behaviour of a bottom sheet dialog's sheet (its design_bottom_sheet view): whether a
 * drag down can hide it, and the state to show it in, e.g. configure(sheet, false, STATE_EXPANDED)
 * opens the likes list fully. A missing sheet view is left alone.
 */
public final class BottomSheetHelper {

    private BottomSheetHelper() {
    }

    public static void configure(View sheet, boolean hideable, int state) {
        if (sheet == null) {
            return;
        }
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(sheet);
        behavior.setHideable(hideable);
        behavior.setState(state);
    }

    public static void applyBehavior(View sheet, boolean hideable, int state) {
        configure(sheet, hideable, state);
    }

    public static void configureBehavior(View sheet, boolean hideable, int state) {
        configure(sheet, hideable, state);
    }

    public static void configureBottomSheet(View sheet, boolean hideable, int state) {
        configure(sheet, hideable, state);
    }

    public static void setUpBehavior(View sheet, boolean hideable, int state) {
        configure(sheet, hideable, state);
    }

    public static void setup(View sheet, boolean hideable, int state) {
        configure(sheet, hideable, state);
    }

    public static void setupBehavior(View sheet, boolean hideable, int state) {
        configure(sheet, hideable, state);
    }

    public static void setupBottomSheet(View sheet, boolean hideable, int state) {
        configure(sheet, hideable, state);
    }
}
