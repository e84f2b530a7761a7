/*
 * Tap handler on the trip story screen that pauses the shared static story progress view, then
 * sends a broadcast with the action "story" for any registered receiver.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.TripStoryActivity2;

public final class StoryBroadcastClickListener implements View.OnClickListener {

    public final TripStoryActivity2 activity;

    public StoryBroadcastClickListener(TripStoryActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        TripStoryActivity2.storiesProgressView.pause();
        Intent intent2 = new Intent("story");
        activity.sendBroadcast(intent2);
    }
}
