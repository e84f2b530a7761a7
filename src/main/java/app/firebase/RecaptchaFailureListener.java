/*
 * Turns a failed token fetch into a successful completion: onFailure resolves the shared
 * TaskCompletionSource with a zze built from two nulls, so whatever waits on that task goes on
 * instead of failing.
 */
package app.firebase;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.internal.zze;
import com.google.firebase.auth.internal.zzf;

public final class RecaptchaFailureListener implements OnFailureListener {
    public final TaskCompletionSource task;

    public RecaptchaFailureListener(TaskCompletionSource task) {
        this.task = task;
    }

    @Override
    public final void onFailure(@NonNull Exception error) {
        zzf instance = zzf.a;
        // The message is formatted but never logged
        String.format("Failed to get reCAPTCHA token with error [%s]- calling backend without app verification", error.getMessage());
        // A TaskCompletionSource completes only once, so a second setResult on the same source
        // throws IllegalStateException.
        this.task.setResult(new zze(null, null));
    }
}
