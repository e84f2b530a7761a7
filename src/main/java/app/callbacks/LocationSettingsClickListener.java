package app.callbacks;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.fenlazo.dralevio.Activity.RegisterActivity;

/**
 * "Yes" of the GPS dialog on the registration screen: opens the system location settings. No
 * result is awaited.
 */
public final class LocationSettingsClickListener implements DialogInterface.OnClickListener {
    public final RegisterActivity activity;

    public LocationSettingsClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }
}
