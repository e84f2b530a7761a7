/*
 * Once the location settings check succeeds, starts location updates using the client, request and
 * callback the activity already holds. Updates are delivered on the looper of the thread that runs
 * onSuccess.
 */
package app.callbacks;

import android.annotation.SuppressLint;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnSuccessListener;
import com.fenlazo.dralevio.Activity.HelloWorldActivity;

public final class LocationSettingsSuccessListener implements OnSuccessListener {
    public final HelloWorldActivity activity;

    @Override
    public final void onSuccess(Object o) {
        this.onSuccess((LocationSettingsResponse) o);
    }

    public LocationSettingsSuccessListener(HelloWorldActivity activity) {
        this.activity = activity;
    }

    /**
     * The lint warning is suppressed, so location permission must already be granted before this
     * runs.
     */
    @SuppressLint(value = {"MissingPermission"})
    public final void onSuccess(LocationSettingsResponse locationSettingsResponse) {
        Log.i("HelloWorldActivity", "All location settings are satisfied.");
        this.activity.locationClient.requestLocationUpdates(this.activity.locationRequest, this.activity.locationCallback, Looper.myLooper());
    }
}
