/*
 * Runnable that swaps two of HomeCameraFragment's layouts when run. Because it changes views, it
 * belongs on the UI thread, for example through runOnUiThread or a View post.
 */
package app.dralevio.callbacks;

import android.view.View;
import com.fenlazo.dralevio.Fragment.HomeCameraFragment;

/**
 * Hides the capture layout and shows the check layout.
 */
public final class VisibilitySwapRunnable implements Runnable {
    public final HomeCameraFragment fragment;

    public VisibilitySwapRunnable(HomeCameraFragment homeCameraFragment) {
        this.fragment = homeCameraFragment;
    }

    @Override
    public final void run() {
        this.fragment.captureLayout.setVisibility(View.GONE);
        this.fragment.checkLayout.setVisibility(View.VISIBLE);
    }
}
