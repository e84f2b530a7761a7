/*
 * Static helpers for posting work: runInMainThread always queues on the main looper, while
 * postDelayed uses the calling thread's looper, which must exist.
 */
package iam.thevoid.mediapicker.util;

import android.os.Handler;
import android.os.Looper;

public final class ConcurrencyUtil {

    public ConcurrencyUtil() {
        // Instantiation fails with a NullPointerException.
        throw null;
    }

    public static void runInMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        new Handler().postDelayed(runnable, delayMillis);
    }
}
