/*
 * Volley success listener that accepts any response and does nothing with it.
 */
package app.dralevio.callbacks;

import androidx.annotation.RequiresApi;

import com.android.volley.Response;

public final class EmptyResponseListener implements Response.Listener {
    @Override
    @RequiresApi(api = 26)
    public final void onResponse(Object response) {
    }
}
