/*
 * Click handler that steps AllStoriesActivity's static stories progress view back by calling
 * reverse; the static must be assigned before a click arrives.
 */
package app.callbacks;

import android.view.View;

import com.fenlazo.dralevio.Activity.AllStoriesActivity;

public final class PreviousStoryClickListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AllStoriesActivity.storiesProgressView.reverse();
    }
}
