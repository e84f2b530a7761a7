/*
 * On a failed request, hides the progress dialog and hands the Volley error, the
 * "MyFriendSuggestionAdapt" tag and the held context to the shared error display.
 */
package app.network;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class FriendSuggestionErrorListener2 implements Response.ErrorListener {
    public final Context context;

    public FriendSuggestionErrorListener2(Context context) {
        this.context = context;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        MyUtils.dismisProgressDialog();
        MyUtils.showVolleyError(volleyError, "MyFriendSuggestionAdapt", context);
    }
}
