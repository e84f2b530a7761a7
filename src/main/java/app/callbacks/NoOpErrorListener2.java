/*
 * Error listener that ignores every Volley error, so a failed request shows nothing to the user.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class NoOpErrorListener2 implements Response.ErrorListener {
    @Override
    public final void onErrorResponse(VolleyError volleyError) {
    }
}
