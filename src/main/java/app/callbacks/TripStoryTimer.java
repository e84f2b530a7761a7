/*
 * Countdown timer for TripStoryActivity2 with a one-second interval; its tick and finish callbacks
 * are both empty, so starting it changes nothing on screen.
 */
package app.callbacks;

import android.os.CountDownTimer;

import com.fenlazo.dralevio.Activity.TripStoryActivity2;

public final class TripStoryTimer extends CountDownTimer {
    public final TripStoryActivity2 activity;

    public TripStoryTimer(TripStoryActivity2 tripStoryActivity2, long j) {
        super(j, 1000L);
        this.activity = tripStoryActivity2;
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long j) {
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
    }
}
