/*
 * On tap, shows TripOptionsFragment for the experience in the tapped row, passing its id as text,
 * its adapter position and the fixed string "i", through MemoryActivity's fragment manager.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Activity.MemoryActivity;
import com.fenlazo.dralevio.BottomSheetFragment.TripOptionsFragment;

public final class TripOptionsClickListener implements View.OnClickListener {
    public final MyExperienceAdapter2.ImageViewHolder holder;

    public TripOptionsClickListener(MyExperienceAdapter2.ImageViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        TripOptionsFragment fragment = new TripOptionsFragment(holder.adapter.experiences.get(holder.getAdapterPosition()).getId() + "", holder.getAdapterPosition(), "i");
        // The cast requires the adapter's context to be a MemoryActivity; any other context throws
        // ClassCastException.
        fragment.show(((MemoryActivity) holder.adapter.context).getSupportFragmentManager(), fragment.getTag());
    }
}
