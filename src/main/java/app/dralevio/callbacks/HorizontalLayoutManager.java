/*
 * A LinearLayoutManager fixed to horizontal, non-reversed layout, with a FragmentActivity as its
 * context.
 */
package app.dralevio.callbacks;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

// UI class for horizontal layout manager
public final class HorizontalLayoutManager extends LinearLayoutManager {
    @Override
    public final boolean canScrollHorizontally() {
        // Reports true whether or not the items overflow the view.
        return true;
    }

    public HorizontalLayoutManager(FragmentActivity activity) {
        super(activity, LinearLayoutManager.HORIZONTAL, false);
    }
}
