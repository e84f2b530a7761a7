/*
 * Lists the people tagged on a country trip in a bottom sheet when clicked. The trip is taken from
 * the adapter's trips list at the holder's position. The sheet opens only when that trip's tagged
 * list is non-null and has at least one entry, so an empty or missing list makes the click do
 * nothing.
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

import helpers.BottomSheetHelper;

import java.util.List;

public final class TaggedPeopleClickListener2 implements View.OnClickListener {
    public final countryTripAdapter.AllMemoryHolderTwo holder;

    public TaggedPeopleClickListener2(countryTripAdapter.AllMemoryHolderTwo holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Check if there are tagged people
        if (holder.adapter.trips.get(holder.getAdapterPosition()).getTaggedPeoples() != null) {
            // Fetched again by position after the null check and passed to TagedUserListAdapter as
            // the sheet's data.
            List<TaggedPeoplesModel> taggedPeoples = holder.adapter.trips.get(holder.getAdapterPosition()).getTaggedPeoples();

            // Check if there are tagged people
            if (taggedPeoples.size() > 0) {
                // Set up the bottom sheet dialog
                LayoutInflater inflater = LayoutInflater.from(holder.adapter.context);
                View sheetView = inflater.inflate(R.layout.user_list_layout, null);
                // Stored on the adapter rather than in a local variable, so each click replaces
                // the dialog kept there. Every holder of the same adapter shares that one field.
                holder.adapter.bottomSheetDialog = new BottomSheetDialog(holder.adapter.context, R.style.BottomSheetDialogThemeTrip);
                holder.adapter.bottomSheetDialog.setContentView(sheetView);

                // Get the bottom sheet dialog's view
                FrameLayout bottomSheet = holder.adapter.bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
                BottomSheetHelper.setupBottomSheet(bottomSheet, false, BottomSheetBehavior.STATE_EXPANDED);

                holder.adapter.bottomSheetDialog.show();

                // Set up the RecyclerView inside the bottom sheet
                RecyclerView recyclerView = sheetView.findViewById(R.id.recyclerView);
                TagedUserListAdapter adapter = new TagedUserListAdapter(taggedPeoples, holder.adapter.context);
                // Vertical and not reversed, so the first tagged person appears at the top.
                LinearLayoutManager layoutManager = new LinearLayoutManager(holder.adapter.context, LinearLayoutManager.VERTICAL, false);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(adapter);
            }
        }
    }

}
