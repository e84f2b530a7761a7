/*
 * Pauses the stories progress view that AllStoriesActivity holds statically, whenever this
 * runnable is executed.
 */
package app.callbacks;

import com.fenlazo.dralevio.Activity.AllStoriesActivity;

public final class PauseStoriesRunnable implements Runnable
{
    @Override
    public final void run() {
        AllStoriesActivity.storiesProgressView.pause();
    }
}
