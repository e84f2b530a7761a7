/*
 * Handles failed friend suggestion requests: it closes the progress dialog, then reports the error
 * tagged "MyFriendSuggestionAdapt" using the adapter's context.
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Adapter.MyFriendSuggestionAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class FriendSuggestionErrorListener implements Response.ErrorListener {
    public final MyFriendSuggestionAdapter adapter;

    public FriendSuggestionErrorListener(MyFriendSuggestionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.dismisProgressDialog();
        MyUtils.showVolleyError(error, "MyFriendSuggestionAdapt", this.adapter.context);
    }

}
