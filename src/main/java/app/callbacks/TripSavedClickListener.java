/*
 * Tap handler that shows a saved-confirmation toast and then goes back from the trip-customising
 * screen; it does not save anything itself.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import com.fenlazo.dralevio.Activity.CustomizeTripActivity;

public final class TripSavedClickListener implements View.OnClickListener {

    public final CustomizeTripActivity activity;

    public TripSavedClickListener(CustomizeTripActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Toast.makeText(activity, "Trip Saved Successfully.", Toast.LENGTH_SHORT).show();
        activity.onBackPressed();
    }
}
