/*
 * On a click, calls skip on the static story progress view shared through AllStoriesActivity.
 */
package app.callbacks;

import android.view.View;

import com.fenlazo.dralevio.Activity.AllStoriesActivity;

public final class AllStoriesSkipClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {


        AllStoriesActivity.storiesProgressView.skip();
    }
}
