/*
 * Handles failed experience requests by closing the progress dialog, then reporting the error
 * through MyUtils.showVolleyError tagged "AllExpCaraousalAdapter" with the adapter's context.
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Adapter.AllExpCaraousalAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class ExperienceErrorListener implements Response.ErrorListener {
    public final AllExpCaraousalAdapter adapter;

    public ExperienceErrorListener(AllExpCaraousalAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.dismisProgressDialog();
        MyUtils.showVolleyError(error, "AllExpCaraousalAdapter", this.adapter.context);
    }

}
