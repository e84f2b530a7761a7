/*
 * Volley error callback for unspecified-trip likes pages: it reports the error through
 * MyUtils.showVolleyError and hides the loading bar.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class UnspecifiedLikesErrorListener implements Response.ErrorListener {

    public final Context context;


    public final ProgressBar progressBar;

     public UnspecifiedLikesErrorListener(Context context, ProgressBar progressBar) {
        this.context = context;

        this.progressBar = progressBar;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {


        MyUtils.showVolleyError(error,"FriendFeedAdapter",context);

        // Leaves the shared list and the no-data text unchanged; only the spinner stops.
        progressBar.setVisibility(View.GONE);


    }
}
