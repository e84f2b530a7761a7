/*
 * Runnable that plays a one-second circular reveal on a card view while fading its scrim colour
 * from light pink to transparent. It reads the view's current width and height, so these must
 * already be measured when it runs. Before layout both are zero, and the reveal would end at
 * radius zero.
 */
package app.callbacks;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.view.View;

import com.google.android.material.circularreveal.CircularRevealCompat;
import com.google.android.material.circularreveal.CircularRevealWidget;
import com.google.android.material.circularreveal.cardview.CircularRevealCardView;
import com.fenlazo.dralevio.Activity.AndroidCameraApi;
import com.fenlazo.dralevio.R;

public final class CircularRevealRunnable implements Runnable {

    public final AndroidCameraApi api;

    public final View view;

    public CircularRevealRunnable(AndroidCameraApi api, CircularRevealCardView view) {
        this.api = api;
        this.view = view;
    }

    @Override
    public final void run() {
        int cx = view.getWidth();
        int cy = view.getHeight();
        // The radius is the length of the view's diagonal. For example, a 300x400 view gives 500,
        // and half of that, 250, is the end radius from the centre, which just reaches the
        // corners.
        int finalRadius = (int) Math.sqrt(cx * cx + cy * cy);
        AnimatorSet animSet = new AnimatorSet();
        Animator circularReveal = CircularRevealCompat.createCircularReveal(
                (CircularRevealWidget) view,
                cx / 2,
                cy / 2,
                10f,
                finalRadius / 2
        );
        ObjectAnimator colorAnimation = ObjectAnimator.ofArgb(
                (CircularRevealWidget) view,
                CircularRevealWidget.CircularRevealScrimColorProperty.CIRCULAR_REVEAL_SCRIM_COLOR,
                new int[]{api.getResources().getColor(R.color.light_pink), Color.TRANSPARENT}
        );
        animSet.playTogether(circularReveal, colorAnimation);
        animSet.setDuration(1000);
        animSet.start();
        // The view is made visible right after the animations start, so the first frame shows the
        // 10px starting circle rather than the full card.
        view.setVisibility(View.VISIBLE);
    }
}
