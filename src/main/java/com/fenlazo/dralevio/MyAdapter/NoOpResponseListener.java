/*
 * Volley response listener that ignores every response it receives.
 */
package com.fenlazo.dralevio.MyAdapter;

import com.android.volley.Response;

public final class NoOpResponseListener implements Response.Listener {
    @Override
    public final void onResponse(Object response) {}
}
