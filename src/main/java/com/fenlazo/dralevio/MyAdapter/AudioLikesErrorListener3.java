/*
 * Handles a failed audio memory-likes request queued by AudioViewHolder.loadMemoryLikes. The
 * Volley error goes to MyUtils.showVolleyError with the tag "MyExploreAdapter" and the stored
 * context, and the progress bar that method made visible is then hidden.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class AudioLikesErrorListener3 implements Response.ErrorListener {
        public final Context mContext;
        public final ProgressBar pb;

        @Override
        public final void onErrorResponse( VolleyError error) {
            MyUtils.showVolleyError(error,"MyExploreAdapter",mContext);
            pb.setVisibility(View.GONE);

        }

        public AudioLikesErrorListener3( Context mContext,  ProgressBar pb) {
            this.mContext = mContext;
            this.pb = pb;
        }
}
