/*
 * Handles a failed location-settings check for the radar fragment by branching on the ApiException
 * status code. When a resolution is possible, it shows a toast and launches the system resolution
 * flow with request code 100. When settings cannot be changed, it only shows a long toast. Any
 * other status code is ignored.
 */
package radar.listeners;

import android.content.IntentSender;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.OnFailureListener;
import com.fenlazo.dralevio.Radar.MyRadarFragment;

public final class LocationSettingsFailureListener implements OnFailureListener
{
    public final MyRadarFragment fragment;

    @Override
    public final void onFailure(@NonNull Exception e)
    {
        // The cast assumes every failure is an ApiException. Any other exception type throws
        // ClassCastException here.
        int statusCode = ((ApiException) e).getStatusCode();
        switch (statusCode)
        {
            case CommonStatusCodes.RESOLUTION_REQUIRED:
                String errorMessage = "Location settings are not satisfied. Attempting to upgrade " + "location settings ";
                Toast.makeText(fragment.getActivity(), errorMessage, Toast.LENGTH_SHORT).show();

                try
                {
                    ResolvableApiException rae = (ResolvableApiException) e;
                    // The outcome is delivered to the activity's onActivityResult under code 100,
                    // not to the fragment.
                    rae.startResolutionForResult(fragment.getActivity(), 100);
                }
                catch (IntentSender.SendIntentException sie) {}
                // A failure to send the resolution intent is swallowed, so the user sees only the
                // toast.
                break;

            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                errorMessage = "Location settings are inadequate, and cannot be " + "fixed here. Fix in Settings.";
                Toast.makeText(fragment.getActivity(), errorMessage, Toast.LENGTH_LONG).show();
        }
    }

    public LocationSettingsFailureListener(MyRadarFragment fragment)
    {
        this.fragment = fragment;
    }
}
