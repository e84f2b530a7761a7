/*
 * Volley error callback for the friend search request; hands the error, the fixed tag "System out"
 * and the autocomplete view's context, read at error time, to MyUtils.showVolleyError.
 */
package app.dralevio.volley;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.fenlazo.dralevio.Utils.PostDesMultiAutoCompleteTexView;

public final class FriendSearchErrorListener implements Response.ErrorListener {
    public final PostDesMultiAutoCompleteTexView view;

    public FriendSearchErrorListener(PostDesMultiAutoCompleteTexView postDesMultiAutoCompleteTexView) {
        this.view = postDesMultiAutoCompleteTexView;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.showVolleyError(volleyError, "System out", this.view.context);
    }
}
