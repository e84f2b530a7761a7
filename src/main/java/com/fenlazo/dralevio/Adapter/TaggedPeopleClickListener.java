/*
 * Shows the people tagged on a trip in a bottom sheet that lists them with TagedUserListAdapter;
 * nothing opens when the trip's tag list is null or empty.
 */
package com.fenlazo.dralevio.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.fenlazo.dralevio.Model.TaggedPeoplesModel;
import com.fenlazo.dralevio.R;

import java.util.List;

import helpers.BottomSheetHelper;

public final class TaggedPeopleClickListener implements View.OnClickListener {
    public final TripsFeedAllAddAdapter.TripViewHolder holder;

    @Override
    public final void onClick(View view) {
        // The row is looked up at the holder's current position on each tap, so the list matches
        // the item bound when the tap happens.
        if (this.holder.adapter.trips.get(holder.getAdapterPosition()).getTaggedPeoples() != null) {
            List<TaggedPeoplesModel> taggedPeoples = holder.adapter.trips.get(holder.getAdapterPosition()).getTaggedPeoples();

            if (taggedPeoples.size() > 0) {
                TripsFeedAllAddAdapter adapter = TaggedPeopleClickListener.this.holder.adapter;
                View inflate = LayoutInflater.from(adapter.context).inflate(R.layout.user_list_layout, null);

                // The sheet is stored in the adapter's bottomSheetDialog field, replacing any
                // sheet a previous tap left there.
                adapter.bottomSheetDialog = new BottomSheetDialog(adapter.context, R.style.BottomSheetDialogThemeTrip);
                adapter.bottomSheetDialog.setContentView(inflate);

                // design_bottom_sheet is the Material container inside the dialog and exists once
                // setContentView has run; it goes to BottomSheetHelper with STATE_EXPANDED.
                BottomSheetHelper.configureBehavior((FrameLayout) adapter.bottomSheetDialog.findViewById(R.id.design_bottom_sheet), false, BottomSheetBehavior.STATE_EXPANDED);

                adapter.bottomSheetDialog.show();
                // The list is filled after show(); inflate already holds the views, so setting the
                // RecyclerView's adapter now still updates the visible sheet.
                RecyclerView recyclerView = inflate.findViewById(R.id.recyclerView);
                TagedUserListAdapter userListAdapter = new TagedUserListAdapter(taggedPeoples, adapter.context);
                recyclerView.setLayoutManager(new LinearLayoutManager(adapter.context, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(userListAdapter);
            }
        }
    }

    public TaggedPeopleClickListener(TripsFeedAllAddAdapter.TripViewHolder tripViewHolder) {
        this.holder = tripViewHolder;
    }
}
