/*
 * Dexter callbacks for the radar fragment's permission request. A grant triggers a
 * location-settings check: success starts location updates and failure may offer a settings
 * resolution. A permanent denial opens the app's system settings page, while an ordinary denial
 * does nothing.
 */
package radar.listeners;

import android.content.Intent;
import android.net.Uri;

import com.fenlazo.dralevio.Radar.MyRadarFragment;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

public final class RadarPermissionListener implements PermissionListener
{
    public final MyRadarFragment fragment;

    @Override
    public final void onPermissionGranted(PermissionGrantedResponse response)
    {
        // Both listeners are bound to the activity, so Play services removes them when the
        // activity stops. A result arriving after that is dropped.
        fragment.settingsClient.checkLocationSettings(fragment.settingsRequest)
                .addOnSuccessListener(fragment.getActivity(), new LocationSettingsSuccessListener(fragment))
                .addOnFailureListener(fragment.getActivity(), new LocationSettingsFailureListener(fragment));
    }
    @Override
    public final void onPermissionDenied(PermissionDeniedResponse response)
    {
        if (response.isPermanentlyDenied())
        {
            // Open the app's system settings so the user can grant the permission manually
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", fragment.requireContext().getPackageName(), null));
            // NEW_TASK opens the settings screen in its own task instead of on top of this
            // activity's stack.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            fragment.startActivity(intent);
        }
    }
    @Override
    public final void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token)
    {
        // The request continues without showing a rationale, so the system permission dialog
        // appears again directly.
        token.continuePermissionRequest();
    }

    public RadarPermissionListener(MyRadarFragment fragment)
    {
        this.fragment = fragment;
    }
}
