/*
 * Passes a Volley failure to MyUtils.showVolleyError with the tag "HomeExpandAdapter" and the
 * HomeExpandAdapter's context.
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Adapter.HomeExpandAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class HomeExpandErrorListener5 implements Response.ErrorListener {
    public HomeExpandErrorListener5(HomeExpandAdapter adapter) {
        this.adapter = adapter;
    }

    public final HomeExpandAdapter adapter;

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, "HomeExpandAdapter", this.adapter.context);
    }
}
