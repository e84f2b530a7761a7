/*
 * Volley error listener bound to a HelloWorldAdapter; it reports the failure through
 * MyUtils.showVolleyError with the string "CommentAdapter" and the adapter's context, and leaves
 * the item data as it was.
 */
package app.network3;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.MyAdapter.HelloWorldAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class LikeErrorListener implements Response.ErrorListener {

    public final HelloWorldAdapter adapter;

    public LikeErrorListener(HelloWorldAdapter helloWorldAdapter) {
        this.adapter = helloWorldAdapter;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.showVolleyError(volleyError, "CommentAdapter", this.adapter.context);
    }
}
