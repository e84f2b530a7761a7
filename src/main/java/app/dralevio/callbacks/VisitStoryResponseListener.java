/*
 * Receives the visit-story response as a string and takes no further action on it.
 */
package app.dralevio.callbacks;

import androidx.annotation.RequiresApi;

import com.android.volley.Response;

public final class VisitStoryResponseListener implements Response.Listener {
    public VisitStoryResponseListener() {
    }

    @Override
    @RequiresApi(api = 26)
    public final void onResponse(Object response) {
        String json = (String) response;
    }
}
