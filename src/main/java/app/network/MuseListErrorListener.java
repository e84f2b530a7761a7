/*
 * Error callback for the muse-list adapter: passes the Volley error, a "MuseAdapter" tag and the
 * adapter's context to MyUtils.showVolleyError and does nothing else.
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Adapter.MuseListAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class MuseListErrorListener implements Response.ErrorListener {
    public final MuseListAdapter adapter;

    public MuseListErrorListener(MuseListAdapter museListAdapter) {
        adapter = museListAdapter;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, "MuseAdapter", adapter.context);
    }
}
