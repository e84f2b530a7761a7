package app.callbacks;

import android.view.View;

import com.fenlazo.dralevio.Activity.AllStoriesActivity;

/**
 * A long press on the skip area holds the current story, like one on the reverse area.
 */
public final class StoriesLongClickListener implements View.OnLongClickListener {
    @Override
    public boolean onLongClick(View view) {
        AllStoriesActivity.storiesProgressView.pause();
        return false;
    }
}
