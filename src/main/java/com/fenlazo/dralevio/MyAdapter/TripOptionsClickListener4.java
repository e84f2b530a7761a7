/*
 * Opens the trip options bottom sheet for the tapped video row of the second experience adapter.
 * It passes the experience id as text, the row's position and the "v" flag.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Activity.MemoryActivity;
import com.fenlazo.dralevio.BottomSheetFragment.TripOptionsFragment;

public final class TripOptionsClickListener4 implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        // The position is read at tap time, and concatenating with "" hands the id over as a
        // String.
        TripOptionsFragment tripOptionsFragment = new TripOptionsFragment(holder.adapter.experiences.get(holder.getAdapterPosition()).getId() + "", holder.getAdapterPosition(), "v");
        // The cast requires the adapter's context to be a MemoryActivity; any other host throws
        // ClassCastException.
        tripOptionsFragment.show(((MemoryActivity) holder.adapter.context).getSupportFragmentManager(), tripOptionsFragment.getTag());

    }

    public TripOptionsClickListener4(MyExperienceAdapter2.VideoViewHolder videoViewHolder) {
        super();
        this.holder = videoViewHolder;
    }

    public final MyExperienceAdapter2.VideoViewHolder holder;
}
