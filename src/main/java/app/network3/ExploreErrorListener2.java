/*
 * Volley error callback used by FriendRequestSendRequest. It closes the progress dialog first,
 * then passes the error to MyUtils.showVolleyError with the "MyExploreAdapter" tag and the explore
 * adapter's context.
 */
package app.network3;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.MyAdapter.MyExploreAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class ExploreErrorListener2 implements Response.ErrorListener  {

    private final MyExploreAdapter adapter;

    public ExploreErrorListener2(MyExploreAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.dismisProgressDialog();
        MyUtils.showVolleyError(volleyError, "MyExploreAdapter", this.adapter.context);
    }
}
