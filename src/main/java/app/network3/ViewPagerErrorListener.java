/*
 * Handles Volley errors for the view pager adapter. It passes each failure, a fixed log tag and
 * the adapter's context to the shared error display helper.
 */
package app.network3;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.MyAdapter.ViewPagerAdapterNew;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class ViewPagerErrorListener implements Response.ErrorListener {
    public final ViewPagerAdapterNew adapter;

    public ViewPagerErrorListener(ViewPagerAdapterNew viewPagerAdapterNew) {
        this.adapter = viewPagerAdapterNew;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.showVolleyError(volleyError, "ViewPagerAdapterNew", this.adapter.context);
    }
}
