/*
 * Countdown timer for AllStoriesActivity that ticks every 1000 ms for the given total; on each
 * tick it copies progressCount into the progress bar, then increments it.
 */
package app.callbacks;

import android.os.CountDownTimer;

import com.fenlazo.dralevio.Activity.AllStoriesActivity;

public final class StoryProgressTimer extends CountDownTimer {
    public final AllStoriesActivity activity;

    public StoryProgressTimer(AllStoriesActivity allStoriesActivity, long j) {
        super(j, 1000L);
        this.activity = allStoriesActivity;
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long j) {
        AllStoriesActivity activity = this.activity;
        // The bar is set before the increment, so a count starting at 0 shows 0 on the first tick
        // and 1 a second later; onFinish does not reset the count.
        activity.progressBar.setProgress(activity.progressCount);
        this.activity.progressCount++;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
    }
}
