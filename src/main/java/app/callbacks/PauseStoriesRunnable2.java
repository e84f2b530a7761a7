/*
 * Runnable that pauses TripStoryActivity2's static stories progress view when run; that static
 * must already be assigned.
 */
package app.callbacks;

import com.fenlazo.dralevio.Activity.TripStoryActivity2;

public final class PauseStoriesRunnable2 implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        TripStoryActivity2.storiesProgressView.pause();
    }
}
