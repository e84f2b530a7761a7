/*
 * Once the location settings check succeeds, starts location updates on the activity's fused
 * location client, using the request and callback that the activity holds.
 */
package app.callbacks;

import android.annotation.SuppressLint;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.fenlazo.dralevio.Activity.HomeActivity;

// 位置情報設定チェック成功時に位置情報更新を開始する OnSuccessListener。
public final class LocationSettingsSuccessListener2 implements OnSuccessListener {

    public final HomeActivity activity;

    public LocationSettingsSuccessListener2(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint({"MissingPermission"})
    public final void onSuccess(Object locationSettingsResponse) {
        Log.i("HomeActivity", "All location settings are satisfied.");
        HomeActivity homeActivity = activity;
        // Looper.myLooper() is the looper of the thread running this success callback, so location
        // results are delivered on that same thread.
        homeActivity.fusedLocationClient.requestLocationUpdates(homeActivity.locationRequest, homeActivity.locationCallback, Looper.myLooper());
    }
}
