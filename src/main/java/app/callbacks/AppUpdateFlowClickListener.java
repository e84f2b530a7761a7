/*
 * Positive-button handler for the update dialog. It first closes the dialog, then asks the home
 * activity's update manager to start an immediate update flow for the stored AppUpdateInfo. The
 * activity receives that flow's result under request code 530.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.content.IntentSender;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.fenlazo.dralevio.Activity.HomeActivity;

public final class AppUpdateFlowClickListener implements DialogInterface.OnClickListener{

    public final HomeActivity activity;
    public final AppUpdateInfo info;

    public AppUpdateFlowClickListener(HomeActivity activity,AppUpdateInfo info){
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.dismiss();

        try {
            activity.appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, activity, 530);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }

    }
}
