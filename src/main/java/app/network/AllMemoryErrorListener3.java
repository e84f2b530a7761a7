/*
 * Volley error callback for the all-memory adapter: passes the error, a "MuseAdapter" tag and the
 * adapter's context to MyUtils.showVolleyError, then calls MyUtils.dismisProgressDialog.
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Adapter.AllMemoryAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class AllMemoryErrorListener3 implements Response.ErrorListener {
    public final AllMemoryAdapter adapter;

    public AllMemoryErrorListener3(AllMemoryAdapter allMemoryAdapter) {
        adapter = allMemoryAdapter;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, "MuseAdapter", adapter.context);
        MyUtils.dismisProgressDialog();
    }
}
