package android.support.v4.media;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;

/**
 * The app's retry setting of a request: setRetryPolicy(30000, 1, 1f, request) waits 30 s, retries once and
 * keeps the timeout.
 */
public final class RetryPolicyHelper {

    public static void setRetryPolicy(int timeoutMs, int maxRetries, float backoffMultiplier, Request<?> request) {
        request.setRetryPolicy(new DefaultRetryPolicy(timeoutMs, maxRetries, backoffMultiplier));
    }
}
