/*
 * Reports home grid failures with the tag "HomeExpandAdapter" and the HomeExpandAdapter's context.
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Adapter.HomeExpandAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class HomeExpandErrorListener implements Response.ErrorListener {
    public final HomeExpandAdapter adapter;

    public HomeExpandErrorListener(HomeExpandAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, "HomeExpandAdapter", this.adapter.context);
    }

}
