/*
 * Gives a view a StateListAnimator that animates its elevation property over the
 * app_bar_elevation_anim_duration resource. The animator uses the first state set that matches, so
 * the order decides the result. Enabled, liftable and not lifted animates to 0; any other enabled
 * state animates to the given elevation. The empty catch-all, meaning disabled, jumps to 0 with
 * zero duration.
 */
package design.appbar;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.google.android.material.R;

@RequiresApi(21)
public final class AppBarElevationHelper {

    public static final int[] STATE_LIST_ANIMATOR_ATTRS = new int[]{android.R.attr.stateListAnimator};

    public static void applyElevationStateList(float elevation, @NonNull final View child) {
        final int duration =
                child.getResources().getInteger(R.integer.app_bar_elevation_anim_duration);

        final StateListAnimator stateListAnimator = new StateListAnimator();

        // A negative attribute requires that state to be absent.
        int[] enabledLiftableState = new int[]{
                android.R.attr.enabled,
                R.attr.state_liftable,
                -R.attr.state_lifted,
        };

        stateListAnimator.addState(
                enabledLiftableState,
                ObjectAnimator.ofFloat(child, "elevation", 0f).setDuration(duration));

        int[] enabledState = new int[]{android.R.attr.enabled};
        stateListAnimator.addState(
                enabledState,
                ObjectAnimator.ofFloat(child, "elevation", elevation).setDuration(duration));

        stateListAnimator.addState(
                new int[0], ObjectAnimator.ofFloat(child, "elevation", 0f).setDuration(0));

        child.setStateListAnimator(stateListAnimator);
    }
}
