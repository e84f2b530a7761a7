/*
 * Handles a failed likes-page request started by AudioViewHolder.loadLikes. It hands the Volley
 * error, a fixed message and the stored context to MyUtils.showVolleyError, then hides the
 * progress bar that loadLikes showed. It leaves the user list and the empty-text view as they
 * were.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class AudioLikesErrorListener implements Response.ErrorListener {
        public final Context context;
        public final ProgressBar progressBar;

        public AudioLikesErrorListener(Context context, ProgressBar progressBar) {
            this.context = context;
            this.progressBar = progressBar;
        }

        @Override
        public final void onErrorResponse(VolleyError error) {
            MyUtils.showVolleyError(error, "Cannot invoke method length() on null object", context);
            progressBar.setVisibility(View.GONE);
        }
    }
