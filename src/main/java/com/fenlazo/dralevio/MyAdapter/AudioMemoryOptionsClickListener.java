package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Activity.HomeActivity;
import com.fenlazo.dralevio.BottomSheetFragment.MemoryOptionsFragment;

/** The owner's options sheet of an explore audio memory ("a": its edit screen is the audio one). */
public final class AudioMemoryOptionsClickListener implements View.OnClickListener {
    public final MyExploreFiveAdapter.MemoryAudioViewHolder holder;

    public AudioMemoryOptionsClickListener(MyExploreFiveAdapter.MemoryAudioViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        int position = holder.getAdapterPosition();
        MemoryOptionsFragment optionsFragment = new MemoryOptionsFragment(
                holder.adapter.items.get(holder.adapter.hasHeader ? position - 1 : position).getMemoryAllData().getId() + "", position, "a");
        optionsFragment.show(((HomeActivity) holder.adapter.context).getSupportFragmentManager(), optionsFragment.getTag());
    }
}
