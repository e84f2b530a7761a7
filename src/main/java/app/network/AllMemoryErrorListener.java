/*
 * Handles a failed request from the memory list: it reports the Volley error under the tag
 * "MuseAdapter" with the adapter's context, then closes the progress dialog that is opened through
 * MyUtils.
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Adapter.AllMemoryAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class AllMemoryErrorListener implements Response.ErrorListener {
    public final AllMemoryAdapter adapter;

    public AllMemoryErrorListener(AllMemoryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, "MuseAdapter", adapter.context);
        MyUtils.dismisProgressDialog();
    }
}
