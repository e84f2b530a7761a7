/*
 * Reports a failed suggestion request through MyUtils.showVolleyError under the tag "TAG" with the
 * adapter's context, and changes no list state.
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Adapter.SuggestAllAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class SuggestAllErrorListener implements Response.ErrorListener {
    public final SuggestAllAdapter adapter;

    public SuggestAllErrorListener(SuggestAllAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, "TAG", adapter.context);
    }
}
