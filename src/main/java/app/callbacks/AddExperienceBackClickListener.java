/*
 * Forwards a click on the view it is attached to into AddExperienceActivity.onBackPressed, so that
 * view behaves like the system back key.
 */
package app.callbacks;

import android.view.View;

import com.fenlazo.dralevio.Activity.AddExperienceActivity;

public final class AddExperienceBackClickListener implements View.OnClickListener {
    public final AddExperienceActivity activity;

    public AddExperienceBackClickListener(AddExperienceActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
