package design.appbar;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * Utility class which manages view offsets for a given view. First applied offsets are
 * top/bottom offsets, and then left/right offsets.
 */
public final class ViewOffsetHelper {

    public final View view;

    public int topAndBottomOffset;
    public int leftAndRightOffset;

    public boolean verticalOffsetEnabled = true;
    public boolean horizontalOffsetEnabled = true;

    public int layoutTop;
    public int layoutLeft;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    /**
     * Each offset call moves the view by the gap between the wanted offset and its current
     * displacement from the layout position. Example: layoutTop 100, getTop 110 and
     * topAndBottomOffset 30 move the view by 20, to top 130.
     */
    public final void updateOffsets() {
        // Now offset us to what we want
        ViewCompat.offsetTopAndBottom(
                view, (topAndBottomOffset) - (view.getTop() - layoutTop));
        ViewCompat.offsetLeftAndRight(
                view, (leftAndRightOffset) - (view.getLeft() - layoutLeft));
    }

    /**
     * Set the top and bottom offset for this {@link ViewOffsetHelper}'s view.
     *
     * @param offset the offset in px.
     * @return true if the offset has changed
     */
    public final boolean setTopAndBottomOffset(int offset) {
        // An unchanged or disabled offset returns false without moving the view.
        if (verticalOffsetEnabled && topAndBottomOffset != offset) {
            topAndBottomOffset = offset;
            updateOffsets();
            return true;
        }
        return false;
    }
}
