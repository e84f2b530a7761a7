/*
 * Opens MemoryOptionsTripExpandFragment for the image memory in a trip timeline row. When the
 * fragment reports a position through OnItemClick, the callback removes that memory from the
 * adapter's list and closes the sheet. The fragment is stored on the adapter so that the callback
 * can reach it to dismiss it.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import com.fenlazo.dralevio.BottomSheetFragment.MemoryOptionsTripExpandFragment;
import com.fenlazo.dralevio.Utils.OnItemClick;

public final class TripMemoryOptionsClickListener implements View.OnClickListener {
    public final MyTripTimeLineAdater.ImageViewHolder holder;

    @Override
    public final void onClick(View view) {
        this.holder.adapter.tripOptionsFragment = new MemoryOptionsTripExpandFragment( this.holder.adapter.tripMemories.get( this.holder.getAdapterPosition()).getId() ,this.holder.getAdapterPosition() , "i",   new OnItemClick() {
            @Override
            public final void onClick(String position) {
                // The fragment reports the position as text; a non-numeric value makes
                // Integer.parseInt throw NumberFormatException.
                int index = Integer.parseInt(position);
                // The item is removed from the list before notifyItemRemoved, so the adapter's
                // count already matches when RecyclerView applies the change.
                TripMemoryOptionsClickListener.this.holder.adapter.tripMemories.remove(index);
                TripMemoryOptionsClickListener.this.holder.adapter.notifyItemRemoved(index);
               TripMemoryOptionsClickListener.this.holder.adapter.tripOptionsFragment.dismiss();
            }
        });
        // The adapter is hosted by TripTimeLineActivity or ViewMemoryActivity; either shows the sheet.
        this.holder.adapter.tripOptionsFragment.show(((AppCompatActivity) this.holder.adapter.context).getSupportFragmentManager(), this.holder.adapter.tripOptionsFragment.getTag());
    }

    public TripMemoryOptionsClickListener( MyTripTimeLineAdater.ImageViewHolder holder) {
        this.holder = holder;
    }
}
