/*
 * Lists the people tagged on a trip in an expanded bottom sheet when the row is tapped. It reads
 * the trip at the holder's current adapter position. Only when the tagged list exists and has at
 * least one entry does it inflate the sheet, store it on the adapter and fill the sheet's recycler
 * view; an empty or null list leaves the tap without effect.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.fenlazo.dralevio.Adapter.TagedUserListAdapter;
import com.fenlazo.dralevio.Model.TaggedPeoplesModel;
import com.fenlazo.dralevio.R;

import java.util.List;

public final class TaggedUsersClickListener5 implements View.OnClickListener {
    public final NewMyExploreAdapter.TripViewHolder holder;

    public TaggedUsersClickListener5(NewMyExploreAdapter.TripViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // The trip is looked up by current adapter position on each click, so the sheet follows
        // the row's present item even after earlier rows change.
        if(holder.adapter.items.get(holder.getAdapterPosition()).getTripBean().getTaggedPeoplesModels()!=null) {
            List<TaggedPeoplesModel> users = holder.adapter.items.get(holder.getAdapterPosition()).getTripBean().getTaggedPeoplesModels();
            if(users.size()>0) {
                View view = LayoutInflater.from(holder.adapter.context).inflate(R.layout.user_list_layout,null);
                // The dialog reference lives on the shared adapter, so each open replaces the
                // reference to any sheet opened earlier from any row.
                holder.adapter.bottomSheet = new BottomSheetDialog(holder.adapter.context,R.style.BottomSheetDialogThemeTrip);
                holder.adapter.bottomSheet.setContentView(view);
                FrameLayout frameLayout = holder.adapter.bottomSheet.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(frameLayout);
                // Non-hideable plus expanded keeps the full list visible and stops a drag from
                // dismissing the sheet to a hidden state.
                behavior.setHideable(false);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                holder.adapter.bottomSheet.show();

                RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
                TagedUserListAdapter adapter = new TagedUserListAdapter(users,holder.adapter.context);
                // reverseLayout is false here, so tagged users appear top to bottom in list order.
                recyclerView.setLayoutManager(new LinearLayoutManager(holder.adapter.context,RecyclerView.VERTICAL,false));
                recyclerView.setAdapter(adapter);
            }
        }
    }
}
