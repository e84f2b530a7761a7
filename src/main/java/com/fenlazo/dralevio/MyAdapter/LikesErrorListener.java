/*
 * Error callback for likes page requests: it reports the Volley error through MyUtils under the
 * tag "CommentAdapter" and hides the progress bar that loadLikes showed.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class LikesErrorListener implements Response.ErrorListener {

    public final ProgressBar bar;

    public final Context context;

    public final void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, "CommentAdapter", context);
        bar.setVisibility(View.GONE);
    }

    public LikesErrorListener(Context context, ProgressBar bar) {
        this.context = context;
        this.bar = bar;
    }
}
