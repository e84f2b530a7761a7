/*
 * Updates a memory's like state on the device first, refreshes the row, and only then sends the
 * like or unlike request. The counts are stored as strings and parsed on each use.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Model.ExploreFiveTypes.MemoryAllData;

public final class ToggleMemoryLikeClickListener implements View.OnClickListener {
    public final MyExploreFiveAdapter.MemoryAudioViewHolder holder;
    public final MemoryAllData memory;

    public ToggleMemoryLikeClickListener(MyExploreFiveAdapter.MemoryAudioViewHolder holder, MemoryAllData memory) {
        this.holder = holder;
        this.memory = memory;
    }
    @Override
    public final void onClick(View view) {
        String action;

        // A flag of 1 means liked, so this click unlikes. The count drops by one but never below
        // zero: "3" becomes "2", and "0" stays "0".
        if (Integer.parseInt(memory.getIs_liked_count()) == 1) {
            memory.setIs_liked_count(String.valueOf(0));
       	   if (Integer.parseInt(memory.getFligh_high_count()) > 0)
          	 memory.setFligh_high_count(new StringBuilder().append(Integer.parseInt(memory.getFligh_high_count()) - 1).append("").toString());
     		   else {
     			   memory.setFligh_high_count(new StringBuilder().append(Integer.parseInt(memory.getFligh_high_count())).append("").toString());
     		   }
            action = "unlike_trip";
        } else {
            // Any other flag means not liked: the flag becomes "1" and the count goes up by one,
            // so "2" becomes "3".
            memory.setIs_liked_count(String.valueOf(1));
            memory.setFligh_high_count(new StringBuilder().append(Integer.parseInt(memory.getFligh_high_count()) + 1).append("").toString());
            action = "like_trip";
        }
        // The label is set straight away from the new count, before the server replies.
        holder.likesText.setText(new StringBuilder().append("Fligh High ").append(memory.getFligh_high_count()).toString());
        // This rebinds only the row at the holder's current position. The item count is passed as
        // the change payload.
        holder.adapter.notifyItemChanged(holder.getAdapterPosition(), holder.adapter.getItemCount());
        holder.getAdapterPosition();
        // The server gets the memory id and the chosen action, and the local change stays in place
        // whatever the result.
        MyExploreFiveAdapter.sendMemoryLikeToggle(holder.adapter, Integer.parseInt(memory.getId()), action);
    }
}
