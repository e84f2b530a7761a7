package app.dralevio.callbacks;

import com.fenlazo.dralevio.Fragment.HomeCameraFragment;

/**
 * Hides the capture layout and shows the check layout. 8 is GONE and 0 is VISIBLE.
 */
public final class VisibilitySwapRunnable implements Runnable {
    public final HomeCameraFragment fragment;

    public VisibilitySwapRunnable(HomeCameraFragment homeCameraFragment) {
        this.fragment = homeCameraFragment;
    }

    @Override
    public final void run() {
        this.fragment.captureLayout.setVisibility(8);
        this.fragment.checkLayout.setVisibility(0);
    }
}
