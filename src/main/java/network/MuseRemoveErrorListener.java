package network;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Adapter.MuseAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

/**
 * Volley error callback of MuseAdapter's remove request, reported with the label "MuseAdapter".
 */
public final class MuseRemoveErrorListener implements Response.ErrorListener {
    public final MuseAdapter adapter;

    public MuseRemoveErrorListener(MuseAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, "MuseAdapter", this.adapter.context);
    }
}
