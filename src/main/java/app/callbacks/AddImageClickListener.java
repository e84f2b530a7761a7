/*
 * Click handler that asks the trip-customising activity to open its image dialog in "add" mode
 * whenever the bound view is tapped.
 */
package app.callbacks;

import android.view.View;

import com.fenlazo.dralevio.Activity.CustomizeTripActivity;

public final class AddImageClickListener implements View.OnClickListener {

    public final CustomizeTripActivity activity;

    public AddImageClickListener(CustomizeTripActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.showImageDialog(activity, "add");
    }
}
