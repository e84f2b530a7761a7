/*
 * Listener for a snackbar show animation: at its start it animates the content in, and at its end
 * it calls the snackbar's b method.
 */
package snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class SnackbarShowListener extends AnimatorListenerAdapter {
    public final BaseTransientBottomBar snackbar;

    public SnackbarShowListener(BaseTransientBottomBar snackbar) {
        this.snackbar = snackbar;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // The content animation is offset by 70 with length 180, whereas the hide listener starts
        // its own at 0.
        this.snackbar.c.animateContentIn(70, 180);
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.snackbar.b();
    }
}
