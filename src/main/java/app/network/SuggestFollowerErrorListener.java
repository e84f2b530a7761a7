/*
 * Volley error handler for a SuggestFollowerAdapter request, used by UnfollowRequest3; it shows
 * the error under the tag "TAG" with the adapter's context and does not dismiss a progress dialog.
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Adapter.SuggestFollowerAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class SuggestFollowerErrorListener implements Response.ErrorListener {

    public final SuggestFollowerAdapter adapter;

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.showVolleyError(volleyError, "TAG", this.adapter.context);
    }

    public SuggestFollowerErrorListener(SuggestFollowerAdapter adapter) {
        this.adapter = adapter;
    }
}
