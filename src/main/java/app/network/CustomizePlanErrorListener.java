/*
 * Reports a failed customized-plan request through MyUtils.showVolleyError under the tag
 * "CustomizePlanAdapter" with the adapter's context, and changes no list or dialog state.
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Adapter.CustomizePlanAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class CustomizePlanErrorListener implements Response.ErrorListener {
    public final CustomizePlanAdapter adapter;

    public CustomizePlanErrorListener(CustomizePlanAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, "CustomizePlanAdapter", adapter.context);
    }
}
