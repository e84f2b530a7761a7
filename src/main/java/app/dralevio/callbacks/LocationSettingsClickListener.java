/*
 * Opens the system location settings screen when a button of the dialog is clicked, whatever
 * button index arrives.
 */
package app.dralevio.callbacks;

import android.content.DialogInterface;
import android.content.Intent;

import com.fenlazo.dralevio.Fragment.HomeFragment;

public final class LocationSettingsClickListener implements DialogInterface.OnClickListener {
    public final HomeFragment fragment;

    public LocationSettingsClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    /**
     * The dialog is neither dismissed nor cancelled here; the click only starts the settings
     * activity from the fragment.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.fragment.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
    }
}
