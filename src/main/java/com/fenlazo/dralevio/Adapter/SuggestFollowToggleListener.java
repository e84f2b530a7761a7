/*
 * Toggles following for a suggested user, choosing the path from the follow button's current
 * label. A label of Following opens a confirmation dialog whose yes button runs the unfollow
 * listener, while any other label sends a follow request at once. In both paths the target id is
 * read at click time from the suggestions list, one index below the adapter position.
 */
package com.fenlazo.dralevio.Adapter;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import app.network.DialogCancelClickListener2;
import app.network.FollowErrorListener2;
import app.network.FollowRequest2;
import app.network.SuggestFollowerClickListener;
import app.network.SuggestFollowerResponseListener;

public final class SuggestFollowToggleListener implements View.OnClickListener {

    public final SuggestFollowerAdapter.SuggestionViewHolder holder;

    public SuggestFollowToggleListener(SuggestFollowerAdapter.SuggestionViewHolder view_holder) {
        this.holder = view_holder;
    }

    @Override
    public final void onClick(View view) {
        // The label is compared case-insensitively, so FOLLOWING also takes the unfollow path.
        if (holder.followButton.getText().toString().equalsIgnoreCase("Following")) {
            SuggestFollowerAdapter mAdapter = holder.adapter;
            String uid = mAdapter.suggestions.get(holder.getAdapterPosition() - 1).getId();
            final Dialog dialog = new Dialog(mAdapter.context);
            dialog.setContentView(R.layout.unfriend_dialog);
            final ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
            final ImageView no = (ImageView) dialog.findViewById(R.id.no);
            final View.OnClickListener unfollow = new SuggestFollowerClickListener(mAdapter, uid, dialog);
            yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The unfollow listener was built with the adapter, the user id and the
                    // dialog; the label changes only after it returns.
                    unfollow.onClick(v);
                    holder.followButton.setText("Follow+");
                }
            });
            no.setOnClickListener(new DialogCancelClickListener2(dialog));
            dialog.getWindow().setBackgroundDrawableResource(R.color.blacktrans);
            dialog.show();
            // This is set after show(), and the dialog fills the screen.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The label flips only when the user answers yes.
        } else {
            SuggestFollowerAdapter mAdapter = holder.adapter;
            final String id = mAdapter.suggestions.get(holder.getAdapterPosition() - 1).getId();
            MyUtils.checkConnection(mAdapter.context);
            Request<String> request = new FollowRequest2(new SuggestFollowerResponseListener(mAdapter), new FollowErrorListener2(mAdapter), id);
            // Volley waits 30000 ms, retries once and keeps the same timeout, with a backoff
            // multiplier of 1.0.
            request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
            MyApplication.mRequestQue.add(request);
            // The label switches right after queueing, before any reply arrives.
            holder.followButton.setText("Following");
        }
    }
}
