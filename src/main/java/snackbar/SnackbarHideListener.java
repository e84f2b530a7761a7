/*
 * Listener for a snackbar hide animation: at its start it animates the content out, and at its end
 * it passes the stored dismiss event to the snackbar's a method.
 */
package snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class SnackbarHideListener extends AnimatorListenerAdapter {
    public final BaseTransientBottomBar snackbar;
    public final int dismissEvent;

    public SnackbarHideListener(BaseTransientBottomBar snackbar, int dismissEvent) {
        this.snackbar = snackbar;
        this.dismissEvent = dismissEvent;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // The content animation begins with no offset (0) and runs for 180, while the show
        // listener uses 70 and 180.
        this.snackbar.c.animateContentOut(0, 180);
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.snackbar.a(this.dismissEvent);
    }
}
