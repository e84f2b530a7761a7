/*
 * Volley error listener that ignores every error, so a failure leaves no trace.
 */
package app.network3;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class EmptyErrorListener implements Response.ErrorListener {
    @Override
    public final void onErrorResponse(VolleyError error) {
    }
}
