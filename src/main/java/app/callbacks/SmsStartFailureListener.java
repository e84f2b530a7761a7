package app.callbacks;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * The SMS Retriever could not start: the code is then typed by hand, so the failure is only logged.
 */
public final class SmsStartFailureListener implements OnFailureListener {
    @Override
    public final void onFailure(@NonNull Exception e) {
        Log.w("VerifyOTPActivity", "SMS retriever not started", e);
    }
}
