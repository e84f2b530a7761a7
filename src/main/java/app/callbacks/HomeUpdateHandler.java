/*
 * Serves two roles around the home screen. As an Rx transformer, it maps each emitted item through
 * UriToFileFunction built on the stored context, using flatMap, and subscribes upstream on the
 * computation scheduler. As a Play Core success listener, it receives AppUpdateInfo and either
 * starts an update flow or tells HomeActivity that a download has finished.
 */
package app.callbacks;

import android.content.Context;
import android.content.IntentSender;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.fenlazo.dralevio.Activity.HomeActivity;

import app.callbacks2.UriToFileFunction;
import rx.Observable;
import rx.schedulers.Schedulers;

public final class HomeUpdateHandler implements OnSuccessListener, Observable.Transformer {
    public final Context context;

    @Override // rx.Observable.Transformer
    public final Object call(Object obj) {
        Context context = this.context;
        return ((Observable) obj).flatMap(new UriToFileFunction(context)).subscribeOn(Schedulers.computation());
    }

    @Override // com.google.android.play.core.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        // When used as an update listener, the context given to the constructor must be a
        // HomeActivity; any other context makes this cast throw ClassCastException.
        HomeActivity activity = (HomeActivity) this.context;
        AppUpdateInfo info = (AppUpdateInfo) obj;
        if (info.updateAvailability() == 2) {
            if (info.updateAvailability() == 2 && info.isUpdateTypeAllowed(1)) {
                try {
                    // Passes update type 1 and request code 530, so the flow's result comes back
                    // to the activity's onActivityResult under 530.
                    activity.appUpdateManager.startUpdateFlowForResult(info, 1, activity, 530);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            } else if (info.updateAvailability() == 3) {
                try {
                    activity.appUpdateManager.startUpdateFlowForResult(info, 1, activity, 530);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
        } else if (info.installStatus() == 11) {
            activity.notifyUpdateDownloaded();
        }
    }

    public HomeUpdateHandler(Context context) {
        this.context = context;
    }
}
