/*
 * On a click, calls reverse on the static story progress view shared through TripStoryActivity2.
 */
package app.callbacks;

import android.view.View;

import com.fenlazo.dralevio.Activity.TripStoryActivity2;

public final class TripStoryReverseClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {

        TripStoryActivity2.storiesProgressView.reverse();
    }
}
