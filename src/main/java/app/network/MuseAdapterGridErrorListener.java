/*
 * Reports a failed grid request through MyUtils.showVolleyError under the tag "MuseAdapter" with
 * the grid's context, and changes no grid state.
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Adapter.MuseAdapterGrid;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class MuseAdapterGridErrorListener implements Response.ErrorListener {
    public final MuseAdapterGrid grid;

    public MuseAdapterGridErrorListener(MuseAdapterGrid grid) {
        this.grid = grid;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, "MuseAdapter", this.grid.context);
    }
}
