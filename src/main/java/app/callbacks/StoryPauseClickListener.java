package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.AllStoriesActivity;

/**
 * The viewers button: holds the story and sends the "story" broadcast, on which the showing
 * StoriesFragment opens its owner's list of viewers.
 */
public final class StoryPauseClickListener implements View.OnClickListener {
    public final AllStoriesActivity activity;

    public StoryPauseClickListener(AllStoriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AllStoriesActivity.storiesProgressView.pause();
        activity.sendBroadcast(new Intent("story"));
    }
}
