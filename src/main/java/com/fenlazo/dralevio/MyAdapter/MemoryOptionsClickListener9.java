/*
 * Opens the memory options bottom sheet for an audio memory in the friend feed. It uses the memory
 * id and adapter position read at tap time, and shows the sheet through HomeActivity's fragment
 * manager.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlazo.dralevio.Activity.HomeActivity;
import com.fenlazo.dralevio.BottomSheetFragment.MemoryOptionsFragment;

public final class MemoryOptionsClickListener9 implements View.OnClickListener {
    public final NewFriendFeedTwoAdapter.MemoryAudioViewHolder holder;

    public MemoryOptionsClickListener9(NewFriendFeedTwoAdapter.MemoryAudioViewHolder holder) {

        this.holder = holder;
    }

    @Override
    public final void onClick(View it) {
        // Without this guard, an unbound holder would call get(-1) on the feed list.
        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;

        // The id and position are read at click time. An unbound holder gives position -1, and the
        // click is then ignored.
        String memoryId = "" + holder.adapter.friendFeedItems.get(holder.getAdapterPosition()).getTripMemoryBean().getId();

        // The position is read again here and matches the value used for the id above. The "a"
        // argument is passed as it stands.
        MemoryOptionsFragment fragment = new MemoryOptionsFragment(memoryId, this.holder.getAdapterPosition(), "a");
        // The cast assumes the adapter's context is a HomeActivity, and any other context throws
        // ClassCastException.
        FragmentManager fragmentManager = ((HomeActivity) this.holder.adapter.context).getSupportFragmentManager();

        fragment.show(fragmentManager, fragment.getTag());
    }
}
