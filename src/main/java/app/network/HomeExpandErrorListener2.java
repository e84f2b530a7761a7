/*
 * Reports a failed home-grid request through MyUtils.showVolleyError under the tag
 * "HomeExpandAdapter" with the adapter's context, and leaves the grid unchanged.
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Adapter.HomeExpandAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class HomeExpandErrorListener2 implements Response.ErrorListener {
    public final HomeExpandAdapter adapter;

    public HomeExpandErrorListener2(HomeExpandAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, "HomeExpandAdapter", adapter.context);
    }
}
