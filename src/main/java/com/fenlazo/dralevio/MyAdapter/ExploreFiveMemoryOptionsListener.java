/*
 * Opens the options bottom sheet for an audio memory in the explore-five list when it is tapped.
 * The memory id, as text, and the holder's current position go to MemoryOptionsFragment with the
 * code "a". The sheet is then shown on the fragment manager of the hosting HomeActivity, so the
 * adapter's context must be a HomeActivity or the cast fails.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlazo.dralevio.Activity.HomeActivity;
import com.fenlazo.dralevio.BottomSheetFragment.MemoryOptionsFragment;

public final class ExploreFiveMemoryOptionsListener implements View.OnClickListener {
    public final MyExploreFiveAdapter.MemoryAudioViewHolder holder;

    public ExploreFiveMemoryOptionsListener(MyExploreFiveAdapter.MemoryAudioViewHolder memoryAudioViewHolder) {
        this.holder = memoryAudioViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // A holder whose item is gone reports NO_POSITION (-1), and returning here keeps
        // items.get(-1) from throwing.
        if (this.holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
        MyExploreFiveAdapter.MemoryAudioViewHolder holder = this.holder;
        MemoryOptionsFragment memoryOptionsFragment = new MemoryOptionsFragment(holder.adapter.items.get(holder.getAdapterPosition()).getMemoryAllData().getId() + "", this.holder.getAdapterPosition(), "a");
        FragmentManager supportFragmentManager = ((HomeActivity) this.holder.adapter.context).getSupportFragmentManager();
        memoryOptionsFragment.show(supportFragmentManager, memoryOptionsFragment.getTag());
    }
}
