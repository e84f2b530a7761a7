/*
 * On a long press, pauses AllStoriesActivity's static story progress view and returns false, so
 * the press is not consumed.
 */
package app.callbacks;

import android.view.View;

import com.fenlazo.dralevio.Activity.AllStoriesActivity;

public final class AllStoriesPauseLongClickListener implements View.OnLongClickListener {
    @Override
    public boolean onLongClick(View view) {

        AllStoriesActivity.storiesProgressView.pause();
        return false;
    }
}
