/*
 * Click listener that calls reverse() on SingleTripStoryActivity's progressView, whichever view
 * was clicked; the activity reference is fixed at construction.
 */
package app.callbacks;

import android.view.View;

import com.fenlazo.dralevio.Activity.SingleTripStoryActivity;

public final class ReverseOnClickListener implements View.OnClickListener {
    public final SingleTripStoryActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.progressView.reverse();
    }

    public ReverseOnClickListener(SingleTripStoryActivity activity) {
        this.activity = activity;
    }
}
