/*
 * Handles a failed request for the memory adapter: it first dismisses the progress dialog, then
 * reports the error through MyUtils with the tag "MuseAdapter" and the adapter's context.
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Adapter.AllMemoryAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class AllMemoryError implements Response.ErrorListener{

    public final AllMemoryAdapter adapter;

    public AllMemoryError(AllMemoryAdapter adapter) {
        this.adapter=adapter;
    }
    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.dismisProgressDialog();
        MyUtils.showVolleyError(error, "MuseAdapter", adapter.context);
    }

}
