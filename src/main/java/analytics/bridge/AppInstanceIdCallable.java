/*
 * Wraps a FirebaseAnalytics instance as a Callable, so that reading zzk() through its a field can
 * be submitted as a task; call() returns that value, which may be null.
 */
package analytics.bridge;

import androidx.annotation.Nullable;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.concurrent.Callable;

public final class AppInstanceIdCallable implements Callable {
    public final FirebaseAnalytics analytics;

    @Override // java.util.concurrent.Callable
    @Nullable
    public final Object call() throws Exception {
        return analytics.a.zzk();
    }

    public AppInstanceIdCallable(FirebaseAnalytics firebaseAnalytics) {
        this.analytics = firebaseAnalytics;
    }
}
