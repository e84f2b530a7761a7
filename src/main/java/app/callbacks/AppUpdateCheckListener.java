/*
 * Serves two separate roles around one stored context. As an RxJava transformer, it maps each
 * emitted item through a MediaUriToPathFunc built on that context and moves the subscription to
 * the computation scheduler. As a Play Core success listener, it reacts to an AppUpdateInfo
 * result. A downloaded update shows the home screen's snackbar. A developer-triggered update still
 * in progress shows a dialog the user can't dismiss, and its only button hands off to
 * AppUpdateFlowClickListener.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.Context;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.fenlazo.dralevio.Activity.HomeActivity;
import com.fenlazo.dralevio.R;

import rx.Observable;
import rx.schedulers.Schedulers;

public final class AppUpdateCheckListener implements OnSuccessListener, Observable.Transformer {

    public final Context context;

    public AppUpdateCheckListener(Context context){
        this.context = context;
    }

    @Override
    public Object call(Object observable) {
        return ((Observable) observable)
                .flatMap(new MediaUriToPathFunc(context))
                .subscribeOn(Schedulers.computation());
    }

    @Override
    public void onSuccess(Object result) {

            // The cast requires the context to be a HomeActivity; any other context makes
            // onSuccess throw ClassCastException.
            HomeActivity homeActivity = (HomeActivity) context;
            AppUpdateInfo appUpdateInfo = (AppUpdateInfo) result;

            if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {

                homeActivity.showUpdateDownloadedSnackbar();
                appUpdateInfo.updateAvailability();
            }

            // This check runs independently of the one above, so a single result can produce both
            // the snackbar and the dialog.
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {

                MaterialAlertDialogBuilder appUpdateDialog = new MaterialAlertDialogBuilder(homeActivity, R.style.AlertDialogTheme);
                appUpdateDialog.setTitle(homeActivity.getResources().getString(R.string.youAreNotUpdatedTitle));
                appUpdateDialog.setMessage(homeActivity.getResources().getString(R.string.youAreNotUpdatedMessage) + " " + homeActivity.getResources().getString(R.string.youAreNotUpdatedMessage1));
                appUpdateDialog.setCancelable(false);
                appUpdateDialog.setPositiveButton(homeActivity.getResources().getString(R.string.update), new AppUpdateFlowClickListener(homeActivity, appUpdateInfo));

                Dialog updateDialog = appUpdateDialog.create();
                // Together with setCancelable(false) on the builder, this blocks both the back
                // press and an outside touch, leaving the update button as the only way out.
                updateDialog.setCanceledOnTouchOutside(false);
                updateDialog.show();

                appUpdateInfo.updateAvailability();
            }

    }
}
