/*
 * Once location settings are satisfied, starts location updates on the radar fragment's client. It
 * uses the fragment's request and callback on the calling thread's looper.
 */
package radar.listeners;

import android.annotation.SuppressLint;
import android.os.Looper;

import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnSuccessListener;
import com.fenlazo.dralevio.Radar.MyRadarFragment;

public final class LocationSettingsSuccessListener implements OnSuccessListener
{
    public final MyRadarFragment fragment;

    /**
     * The permission lint is suppressed because this listener is registered from
     * RadarPermissionListener.onPermissionGranted, after the permission has been granted.
     */
    @SuppressLint("MissingPermission")
    @Override
    public final void onSuccess(Object locationSettingsResponse)
    {
        LocationSettingsResponse response = (LocationSettingsResponse) locationSettingsResponse;
        // Because the listener is registered with an activity, it runs on the main thread.
        // Looper.myLooper() is therefore the main looper, and location callbacks are delivered
        // there.
        fragment.locationClient.requestLocationUpdates(fragment.locationRequest, fragment.locationCallback, Looper.myLooper());
    }

    public LocationSettingsSuccessListener(MyRadarFragment fragment)
    {
        this.fragment = fragment;
    }
}
