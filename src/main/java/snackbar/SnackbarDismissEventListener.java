/*
 * Animator listener that, when the animation it is attached to ends, passes the stored dismiss
 * event to the snackbar's a method.
 */
package snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class SnackbarDismissEventListener extends AnimatorListenerAdapter {
    public final BaseTransientBottomBar snackbar;
    /**
     * Event code handed back to the snackbar unchanged; this class does not interpret it.
     */
    public final int dismissEvent;

    public SnackbarDismissEventListener(BaseTransientBottomBar snackbar, int dismissEvent) {
        this.snackbar = snackbar;
        this.dismissEvent = dismissEvent;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.snackbar.a(this.dismissEvent);
    }
}
