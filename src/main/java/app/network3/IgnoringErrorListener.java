package app.network3;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Volley error callback with an empty body. TripLikeUnlikeRequest uses it, so a failure there
 * reaches the user with no message.
 */
public final class IgnoringErrorListener implements Response.ErrorListener {
    @Override
    public final void onErrorResponse(VolleyError error) {
    }
}
