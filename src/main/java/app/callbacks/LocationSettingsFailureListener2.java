package app.callbacks;

import android.content.IntentSender;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.OnFailureListener;
import com.fenlazo.dralevio.Activity.HomeActivity;

// 位置情報設定のチェック失敗時の処理を行う OnFailureListener。
public final class LocationSettingsFailureListener2 implements OnFailureListener {

    public final HomeActivity activity;

    public LocationSettingsFailureListener2(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(@NonNull Exception exc) {
        // The cast requires an ApiException, and any other exception type throws
        // ClassCastException here.
        int statusCode = ((ApiException) exc).getStatusCode();
        // The user gets a system dialog, and the result comes back
        // to the activity with request code 100.
        if (statusCode == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
            Log.i("HomeActivity", "Location settings are not satisfied. Attempting to upgrade location settings ");
            try {
                ((ResolvableApiException) exc).startResolutionForResult(activity, 100);
            } catch (IntentSender.SendIntentException unused) {
                Log.i("HomeActivity", "PendingIntent unable to execute request.");
            }
        } else if (statusCode == LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE) {
            // This cannot be resolved in-app, so a long toast is shown and the screen is
            // left. Any other code is ignored.
            Toast.makeText(activity, "Location settings are inadequate, and cannot be fixed here. Fix in Settings.", Toast.LENGTH_LONG).show();
            activity.onBackPressed();
        }
    }
}
