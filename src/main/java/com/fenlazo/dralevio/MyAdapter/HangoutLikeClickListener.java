/*
 * Toggles the current user's like on a hangout memory. It updates the model's counts and icon
 * right away, logs an analytics event and sends the like or unlike request on the Volley queue.
 * The model's counts are stored as strings and parsed with Integer.parseInt, which throws on
 * non-numeric text.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.android.volley.DefaultRetryPolicy;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.HangoutMemoryAllData;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import app.network3.FriendsFeedErrorListener;
import app.network3.NewFriendsHangoutLikeRequest;
import app.network3.PostLikeListener;

public final class HangoutLikeClickListener implements View.OnClickListener {
    public final NewMyFriendsFiveAdapter.HangoutMemoryViewHolder holder;
    public final HangoutMemoryAllData memory;

    public HangoutLikeClickListener(NewMyFriendsFiveAdapter.HangoutMemoryViewHolder holder, HangoutMemoryAllData memory) {
        this.holder = holder;
        this.memory = memory;
    }

    @Override
    public final void onClick(View v) {
        String action = "";
        String eventname = "";

        // Any personal count above 0 counts as liked, so this branch unlikes. It resets the count
        // to "0" and decrements the total.
        if (Integer.parseInt(memory.getMy_like_count()) > 0) {

            holder.likeIcon.setImageDrawable(holder.adapter.context.getDrawable(R.drawable.flyhblc));

            memory.setMy_like_count("0");
            action = "unlike";
            eventname = "unlike_Hangout_Memory";
            // The total is never allowed below zero. For example, "3" becomes "2", but "0" stays
            // "0".
            if (Integer.parseInt(memory.getLikes_count()) > 0) {
                int countlike = Integer.parseInt(memory.getLikes_count()) - 1;
                memory.setLikes_count("" + countlike);
            } else {
                int countlike = Integer.parseInt(memory.getLikes_count());
                memory.setLikes_count("" + countlike);
            }

        } else {
            holder.likeIcon.setImageDrawable(holder.adapter.context.getDrawable(R.drawable.flyhen));

            memory.setMy_like_count("1");
            action = "like";
            eventname = "like_Hangout_Memory";
            // For example, a total of "4" becomes "5", and the personal count is set to "1".
            int countlike = 1 + Integer.parseInt(memory.getLikes_count());
            memory.setLikes_count("" + countlike);

        }

        String username = "" ;
        String userid = "" ;

        // If there is no user bean, username and userid stay "". A null name or id would become
        // the text "null" through the string concatenation.
        try {
            if (memory.getUserBean() != null) {
                username = "" + memory.getUserBean().getName();
                userid = "" + memory.getUserBean().getId();

            }
        } catch (Exception se) {
            se.printStackTrace();

        }
        MyUtils.FirebaseAnalyticsActionventLikeUnlike(holder.adapter.analytics, eventname, "Hangout_Memory_Post", "" + memory.getId(), username, userid);

        holder.likesText.setText("Fly High " + memory.getLikes_count());
        // The new count is shown on the holder right away, before the server replies.
        holder.adapter.notifyItemChanged(holder.getAdapterPosition(), holder.adapter.getItemCount());
        NewFriendsHangoutLikeRequest request = new NewFriendsHangoutLikeRequest(holder.adapter, new PostLikeListener(action),
                new FriendsFeedErrorListener(holder.adapter), Integer.parseInt(memory.getId()), action, holder.getAdapterPosition() - (holder.adapter.hasHeader ? 1 : 0));
        request.setRetryPolicy(new DefaultRetryPolicy(30 * 1000, 1, 1.0f));
        MyApplication.mRequestQue.add(request);

    }
}
