package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Model.ExploreFiveTypes.MemoryAllData;
import com.fenlazo.dralevio.R;

import app.network3.MemoryFlightCountUtils;

/**
 * Likes or unlikes an explore audio memory as the image row does: the flag and "Fligh High" total
 * change on the row at once, then the toggle goes to the server.
 */
public final class AudioMemoryLikeToggleListener implements View.OnClickListener {
    public final MyExploreFiveAdapter.MemoryAudioViewHolder holder;
    public final MemoryAllData memory;

    public AudioMemoryLikeToggleListener(MyExploreFiveAdapter.MemoryAudioViewHolder holder, MemoryAllData memory) {
        this.holder = holder;
        this.memory = memory;
    }

    @Override
    public void onClick(View view) {
        int count = Integer.parseInt(memory.getFligh_high_count());
        String action;
        if (Integer.parseInt(memory.getIs_liked_count()) == 1) {
            memory.setIs_liked_count("0");
            memory.setFligh_high_count(String.valueOf(count > 0 ? count - 1 : count));
            holder.likeImage.setImageResource(R.drawable.flyhblc);
            action = "unlike_trip";
        } else {
            memory.setIs_liked_count("1");
            memory.setFligh_high_count(String.valueOf(count + 1));
            holder.likeImage.setImageResource(R.drawable.flyhen);
            action = "like_trip";
        }
        MemoryFlightCountUtils.showFlightHighCount(memory, new StringBuilder("Fligh High "), holder.likesText);
        MyExploreFiveAdapter.sendMemoryLikeToggle(holder.adapter, Integer.parseInt(memory.getId()), action);
    }
}
