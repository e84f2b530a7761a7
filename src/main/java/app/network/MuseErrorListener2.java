/*
 * Reports a failed muse request by passing the error to MyUtils with the tag "MuseAdapter" and the
 * muse adapter's context. It changes no list data.
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Adapter.MuseAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class MuseErrorListener2 implements Response.ErrorListener {
    public final MuseAdapter adapter;

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, "MuseAdapter", adapter.context);
    }

    public MuseErrorListener2(MuseAdapter a) {
        adapter = a;
    }
}
