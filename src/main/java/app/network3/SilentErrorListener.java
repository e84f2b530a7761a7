/*
 * Volley error callback with an empty body, so failures are dropped with no message.
 */
package app.network3;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class SilentErrorListener implements Response.ErrorListener {
    @Override
    public final void onErrorResponse(VolleyError error) {
    }
}
