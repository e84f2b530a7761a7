/*
 * Countdown that ticks once per second for millisInFuture milliseconds. Neither onTick nor
 * onFinish does anything, and the stored activity is not touched.
 */
package app.callbacks;

import android.os.CountDownTimer;

import com.fenlazo.dralevio.Activity.SingleTripStoryActivity;

public final class StoryCountdownTimer extends CountDownTimer {
    public final SingleTripStoryActivity activity;

    public StoryCountdownTimer(SingleTripStoryActivity activity, long millisInFuture) {
        super(millisInFuture, 1000L);
        this.activity = activity;
    }

    public final void onFinish() {
    }

    public final void onTick(long millisUntilFinished) {
    }
}
