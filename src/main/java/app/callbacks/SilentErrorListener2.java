/*
 * Volley error listener with an empty body, so failures are dropped without any message.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class SilentErrorListener2 implements Response.ErrorListener {

    @Override
    public final void onErrorResponse(VolleyError error) {

    }
}
