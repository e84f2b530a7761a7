/*
 * A Volley error callback for the suggestion list. It closes the progress dialog and then reports
 * the error against the adapter's context with the tag "SuggetionListAdapter".
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Adapter.SuggetionListAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class SuggestionErrorListener implements Response.ErrorListener {
    public final SuggetionListAdapter adapter;

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // This must run on every failure, so it comes before the report.
        MyUtils.dismisProgressDialog();
        int itemType = SuggetionListAdapter.ITEM_TYPE_DEFAULT;
        MyUtils.showVolleyError(volleyError, "SuggetionListAdapter", this.adapter.context);
    }

    public SuggestionErrorListener(SuggetionListAdapter suggetionListAdapter) {
        this.adapter = suggetionListAdapter;
    }
}
