/*
 * On a click, calls skip on the static story progress view shared through TripStoryActivity2.
 */
package app.callbacks;

import android.view.View;

import com.fenlazo.dralevio.Activity.TripStoryActivity2;

public final class TripStorySkipClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {

        TripStoryActivity2.storiesProgressView.skip();
    }
}
