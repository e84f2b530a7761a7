/*
 * Passes a Volley failure to MyUtils.showVolleyError with the tag "TAG" and the
 * SearchTravellerAdapter's context. UnfollowRequest2 takes this listener as its error listener.
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Adapter.SearchTravellerAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class SearchTravellerErrorListener implements Response.ErrorListener {

    public SearchTravellerErrorListener(SearchTravellerAdapter adapter) {
        this.adapter = adapter;
    }

    public final SearchTravellerAdapter adapter;

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, "TAG", adapter.context);
    }
}
