/*
 * Reacts to in-app update progress reported by the Play Core update manager on behalf of
 * HomeActivity. A finished download asks the activity to show its snackbar, a finished install
 * unregisters the activity's stored listener from its update manager, and every other status is
 * shown as a long toast.
 */
package app.callbacks;

import android.support.v4.media.StringBuilderHelper;
import android.widget.Toast;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.fenlazo.dralevio.Activity.HomeActivity;

public final class AppUpdateStateListener implements InstallStateUpdatedListener {
    /**
     * Gives access to the snackbar, the update manager and the registered listener, all read at
     * callback time.
     */
    public final HomeActivity activity;

    public AppUpdateStateListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStateUpdate(InstallState installState) {
        // The update is ready, so the snackbar asks the user to complete it.
        if (installState.installStatus() == InstallStatus.DOWNLOADED) {
            activity.showUpdateDownloadedSnackbar();
        }
        else if (installState.installStatus() == InstallStatus.INSTALLED) {
            // Both the manager and the listener stored on the activity may be null, so each is
            // checked before unregistering.
            AppUpdateManager mAppUpdateManager = activity.appUpdateManager;
            if (mAppUpdateManager != null) {
                InstallStateUpdatedListener installStateUpdatedListener = activity.installStateListener;
                if (installStateUpdatedListener != null) {
                    mAppUpdateManager.unregisterListener(installStateUpdatedListener);
                }
            }
        } else {
            // installStatus() returns an int, so the toast shows the numeric status code, for
            // example while the update is pending or downloading.
            Toast.makeText(activity, StringBuilderHelper.startWith("InstallStateUpdatedListener: state: ").append(installState.installStatus()).toString(), Toast.LENGTH_LONG).show();
        }
    }
}
