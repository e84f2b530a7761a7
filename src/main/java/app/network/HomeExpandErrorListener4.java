/*
 * Error callback for the home-expand adapter's requests: passes the Volley error, a
 * "HomeExpandAdapter" tag and the adapter's context to MyUtils.showVolleyError, and closes no
 * progress dialog.
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Adapter.HomeExpandAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class HomeExpandErrorListener4 implements Response.ErrorListener {
    public final HomeExpandAdapter adapter;

    public HomeExpandErrorListener4(HomeExpandAdapter homeExpandAdapter) {
        adapter = homeExpandAdapter;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, "HomeExpandAdapter", adapter.context);
    }
}
