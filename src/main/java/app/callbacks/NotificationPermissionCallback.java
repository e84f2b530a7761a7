package app.callbacks;

import android.util.Log;

import androidx.activity.result.ActivityResultCallback;

import com.fenlazo.dralevio.Activity.RegisterActivity;

/**
 * Answer to the notification permission request of the registration screen. Registration goes on
 * either way; a refusal only means the welcome notifications are not shown.
 */
public final class NotificationPermissionCallback implements ActivityResultCallback<Boolean> {
    public final RegisterActivity activity;

    public NotificationPermissionCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Boolean granted) {
        Log.i("RegisterActivity", "notification permission granted: " + granted);
    }
}
