/*
 * Dexter callback for a single-permission request. On grant, it asks activity.settingsClient to
 * check activity.settingsRequest, sending success to LocationSettingsSuccessListener and failure
 * to LocationSettingsFailureListener. On a permanent denial, it opens this app's page in system
 * settings; an ordinary denial does nothing. When a rationale would be due, it continues the
 * request without showing one.
 */
package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.fenlazo.dralevio.Activity.HelloWorldActivity;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

public final class LocationPermissionListener implements PermissionListener
{
    public final HelloWorldActivity activity;

    @Override
    public final void onPermissionDenied(PermissionDeniedResponse response)
    {
        if (response.isPermanentlyDenied())
        {
            final HelloWorldActivity activity = this.activity;
            final int zeroValue = HelloWorldActivity.ZERO_VALUE;

            // Permission can no longer be requested, so send the user to this app's settings page
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
            intent.setData(uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
    }

    @Override
    public final void onPermissionGranted(PermissionGrantedResponse response)
    {
        final HelloWorldActivity activity = this.activity;

        // Passing the activity as the first argument scopes both listeners to it: the Tasks API
        // drops them when the activity stops, so a late result does not reach a stopped screen.
        activity.settingsClient.checkLocationSettings(activity.settingsRequest).addOnSuccessListener(activity, new LocationSettingsSuccessListener(activity)).addOnFailureListener(activity, new LocationSettingsFailureListener(activity));
    }

    public LocationPermissionListener(HelloWorldActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token)
    {
        // Calling continuePermissionRequest lets Dexter go on to the system prompt; without it the
        // request would stay pending.
        token.continuePermissionRequest();
    }
}
