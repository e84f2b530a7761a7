/*
 * Click handler that makes a view act like the back key on the trip-customizing screen by calling
 * the activity's onBackPressed.
 */
package app.callbacks;

import android.view.View;

import com.fenlazo.dralevio.Activity.CustomizeTripActivity;

public final class BackPressClickListener implements View.OnClickListener {
    public final CustomizeTripActivity activity;

    public BackPressClickListener(CustomizeTripActivity customizeTripActivity) {
        this.activity = customizeTripActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
