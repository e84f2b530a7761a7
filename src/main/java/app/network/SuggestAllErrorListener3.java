/*
 * Passes a Volley failure to MyUtils.showVolleyError with the tag "TAG" and the
 * SuggestAllNewAdapter's context.
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Adapter.SuggestAllNewAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class SuggestAllErrorListener3 implements Response.ErrorListener {

    public SuggestAllErrorListener3(SuggestAllNewAdapter adapter) {
        this.adapter = adapter;
    }

    public final SuggestAllNewAdapter adapter;

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, "TAG", adapter.context);
    }
}
