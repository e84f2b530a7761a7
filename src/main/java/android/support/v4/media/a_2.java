package android.support.v4.media;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;

/**
 * The app's retry setting of a request: b(30000, 1, 1f, request) waits 30 s, retries once and
 * keeps the timeout.
 */
public final class a_2 {

    public static void b(int timeoutMs, int maxRetries, float backoffMultiplier, Request<?> request) {
        request.setRetryPolicy(new DefaultRetryPolicy(timeoutMs, maxRetries, backoffMultiplier));
    }
}
