/*
 * Error callback for follow requests that passes the error, the tag "TAG" and the
 * SuggestAllAdapter's context to MyUtils.showVolleyError.
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Adapter.SuggestAllAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class FollowErrorListener implements Response.ErrorListener {
    public final SuggestAllAdapter adapter;

    public FollowErrorListener(SuggestAllAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, "TAG", this.adapter.context);
    }

}
