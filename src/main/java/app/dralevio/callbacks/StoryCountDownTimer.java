/*
 * A CountDownTimer tied to NewStoryFragment that ticks every 1000 ms for the given duration; its
 * tick and finish callbacks do nothing.
 */
package app.dralevio.callbacks;

import android.os.CountDownTimer;

import com.fenlazo.dralevio.Fragment.NewStoryFragment;

public final class StoryCountDownTimer extends CountDownTimer {
    public final NewStoryFragment fragment;

    public StoryCountDownTimer(NewStoryFragment newStoryFragment, long millisInFuture) {
        super(millisInFuture, 1000L);
        this.fragment = newStoryFragment;
    }

    @Override
    public final void onFinish() {
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
