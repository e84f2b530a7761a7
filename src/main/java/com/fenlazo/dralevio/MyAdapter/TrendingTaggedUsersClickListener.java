/*
 * Shows the people tagged in a trending trip in a bottom sheet. On tap it looks up the row's item
 * by the holder's current adapter position. Only when that trip has a non-empty tagged list does
 * it inflate the sheet, store it on the adapter as userListSheet, show it, and fill its
 * RecyclerView with a TagedUserListAdapter over that list.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.fenlazo.dralevio.Adapter.TagedUserListAdapter;
import com.fenlazo.dralevio.Model.TaggedPeoplesModel;
import com.fenlazo.dralevio.R;

import java.util.List;

import helpers.BottomSheetHelper;

public final class TrendingTaggedUsersClickListener implements View.OnClickListener {
    public final NewMyTrendingFiveAdapter.AllMemoryHolderTwo holder;

    @Override
    public final void onClick(View v) {
        // The position is read at click time, so the item matches the row as it stands now rather
        // than when the listener was created; a null list opens no sheet.
        if (holder.adapter.items.get(holder.getAdapterPosition()).getTripAllData().getTaggedPeoplesModels() != null) {
            List<TaggedPeoplesModel> taggedPeoplesModelList = holder.adapter.items.get(holder.getAdapterPosition()).getTripAllData().getTaggedPeoplesModels();
            // An empty list also opens nothing, so the sheet never appears with no names in it.
            if (taggedPeoplesModelList.size() > 0) {
                NewMyTrendingFiveAdapter adapter = holder.adapter;
                View view = LayoutInflater.from(adapter.context).inflate(R.layout.user_list_layout, null);
                // Each qualifying tap replaces the adapter's userListSheet with a new dialog.
                adapter.userListSheet = new BottomSheetDialog(adapter.context, R.style.BottomSheetDialogThemeTrip);
                adapter.userListSheet.setContentView(view);
                // The container found by design_bottom_sheet exists only after setContentView, so
                // this call has to follow it.
                BottomSheetHelper.configureBehavior((FrameLayout) adapter.userListSheet.findViewById(R.id.design_bottom_sheet), false, 3);
                adapter.userListSheet.show();

                RecyclerView recyclerView = view.findViewById(R.id.recyclerView);

                // The list adapter is built only after the sheet is shown, with the adapter's
                // context and the item's own tagged list.
                TagedUserListAdapter userListAdapter = new TagedUserListAdapter(taggedPeoplesModelList, adapter.context);

                // Not reversed.
                recyclerView.setLayoutManager(new LinearLayoutManager(adapter.context, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(userListAdapter);

            }
        }
    }

    public TrendingTaggedUsersClickListener(NewMyTrendingFiveAdapter.AllMemoryHolderTwo holder) {
        this.holder = holder;
    }
}
