/*
 * Handles a failed location-settings check by status code. RESOLUTION_REQUIRED starts the system
 * resolution dialog with request code 100, so the outcome returns to the activity's
 * onActivityResult under that code. SETTINGS_CHANGE_UNAVAILABLE shows a long toast and calls
 * onBackPressed to leave the screen. Any other status is ignored.
 */
package app.callbacks;

import android.content.IntentSender;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.OnFailureListener;
import com.fenlazo.dralevio.Activity.HelloWorldActivity;

public final class LocationSettingsFailureListener implements OnFailureListener
{
    public final HelloWorldActivity activity;

    @Override
    public final void onFailure(@NonNull Exception e)
    {
        // The failure is expected to be an ApiException; its status code alone picks the branch
        // below.
        final int statusCode = ((ApiException) e).getStatusCode();
        final HelloWorldActivity activity = this.activity;
        String message;

        switch (statusCode)
        {
            case CommonStatusCodes.RESOLUTION_REQUIRED:
                final int REQUEST_CHECK_SETTINGS = 100;

                Log.i("HelloWorldActivity", "Location settings are not satisfied. Attempting to upgrade " + "location settings ");

                try
                {
                    ResolvableApiException rae = (ResolvableApiException) e;
                    // If the resolution intent cannot be sent, the failure is only logged, and the
                    // user stays on the screen with settings unchanged.
                    rae.startResolutionForResult(activity, REQUEST_CHECK_SETTINGS);
                }
                catch (IntentSender.SendIntentException sie)
                {
                    Log.i("HelloWorldActivity", "PendingIntent unable to execute request.");
                }
                break;
            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                message = "Location settings are " + "inadequate, and cannot be " + "fixed here. Fix in Settings.";
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                activity.onBackPressed();
                break;
            default:
                break;
        }
    }

    public LocationSettingsFailureListener(HelloWorldActivity activity)
    {
        this.activity = activity;
    }
}
