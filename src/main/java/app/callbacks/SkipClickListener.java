/*
 * Click handler that calls skip on the progress view of the single-trip story screen; what
 * skipping does is decided by that view.
 */
package app.callbacks;

import android.view.View;

import com.fenlazo.dralevio.Activity.SingleTripStoryActivity;

public final class SkipClickListener implements View.OnClickListener {

    public final SingleTripStoryActivity activity;

    public SkipClickListener(SingleTripStoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.progressView.skip();
    }
}
