/*
 * Opens the hangout options bottom sheet for one hangout row. On click it builds a
 * HangoutOptionsFragment from the hangout id as a string, the row's current adapter position and
 * the literal "a", then shows it through the hosting activity's fragment manager.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Activity.HomeActivity;
import com.fenlazo.dralevio.BottomSheetFragment.HangoutOptionsFragment;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.HangoutMemoryAllData;

public final class HangoutOptionsClickListener implements View.OnClickListener {
    public final HangoutMemoryAllData hangout;
    public final NewMyFriendsFiveAdapter.HangoutMemoryViewHolder holder;

    public HangoutOptionsClickListener(NewMyFriendsFiveAdapter.HangoutMemoryViewHolder holder, HangoutMemoryAllData hangout) {
        this.holder = holder;
        this.hangout = hangout;
    }

    @Override
    public final void onClick(View view) {
        // The position is read at click time rather than bind time, so it tracks the row after
        // earlier inserts or removals; RecyclerView reports -1 (NO_POSITION) for a row no longer
        // in the adapter.
        HangoutOptionsFragment hangoutOptionsFragment = new HangoutOptionsFragment("" + hangout.getId(), holder.getAdapterPosition(), "a");
        // The adapter's context is cast to HomeActivity to reach its support fragment manager.
        hangoutOptionsFragment.show(((HomeActivity) holder.adapter.context).getSupportFragmentManager(), hangoutOptionsFragment.getTag());
    }
}
