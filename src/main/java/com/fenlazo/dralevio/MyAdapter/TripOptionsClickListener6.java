/*
 * Shows the trip options sheet for the tapped audio row of the experience list, hosted by
 * MemoryActivity.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Activity.MemoryActivity;
import com.fenlazo.dralevio.BottomSheetFragment.TripOptionsFragment;

public final class TripOptionsClickListener6 implements View.OnClickListener {
    public final MyExperienceAdapter2.AudioViewHolder holder;

    public TripOptionsClickListener6(MyExperienceAdapter2.AudioViewHolder audioViewHolder) {
        this.holder = audioViewHolder;
    }

    @Override
    public final void onClick(View view) {
        MyExperienceAdapter2.AudioViewHolder audioViewHolder = this.holder;
        // The sheet receives the experience id at the row's current position as a string, that
        // position, and the type "a".
        TripOptionsFragment tripOptionsFragment = new TripOptionsFragment(audioViewHolder.adapter.experiences.get(audioViewHolder.getAdapterPosition()).getId() + "", this.holder.getAdapterPosition(), "a");
        // The cast requires a MemoryActivity context.
        tripOptionsFragment.show(((MemoryActivity) this.holder.adapter.context).getSupportFragmentManager(), tripOptionsFragment.getTag());
    }
}
