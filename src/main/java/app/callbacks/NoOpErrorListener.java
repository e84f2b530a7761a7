/*
 * Volley error listener that ignores every failure, so nothing is shown or logged.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class NoOpErrorListener implements Response.ErrorListener {

    @Override
    public final void onErrorResponse(VolleyError error) {

    }
}
