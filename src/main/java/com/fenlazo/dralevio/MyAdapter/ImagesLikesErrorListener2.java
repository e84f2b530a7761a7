/*
 * Volley error callback for the image-memory likes sheet: it reports the error through
 * MyUtils.showVolleyError and hides the loading bar.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class ImagesLikesErrorListener2 implements Response.ErrorListener {

    public final Context context;


    public final ProgressBar progressBar;

     public ImagesLikesErrorListener2(Context context, ProgressBar progressBar) {
        this.context = context;

        this.progressBar = progressBar;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {


        MyUtils.showVolleyError(error,"FriendFeedAdapter",context);

        // Runs after the error is reported. Rows already loaded and the no-data text are not
        // touched.
        progressBar.setVisibility(View.GONE);


    }
}
