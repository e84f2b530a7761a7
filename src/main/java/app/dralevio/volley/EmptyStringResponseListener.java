package app.dralevio.volley;

import com.android.volley.Response;

/**
 * Success listener for requests whose reply body is never read.
 */
public final class EmptyStringResponseListener implements Response.Listener<String> {
    @Override // com.android.volley.Response.Listener
    public final void onResponse(String response) {
        // The response body is ignored.
    }
}
