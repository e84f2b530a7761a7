/*
 * Click handler for a friend-feed trip row that lists the trip's tagged people in a bottom sheet.
 * It reads the tag list from the item at the row's current adapter position and inflates
 * user_list_layout into a new BottomSheetDialog, which it keeps on the adapter as tagsDialog. It
 * then fills that dialog's RecyclerView with a TagedUserListAdapter over the same list.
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

import helpers.BottomSheetHelper;

import java.util.List;

// Shows the people tagged in the trip in a bottom sheet
public final class TaggedUsersClickListener implements View.OnClickListener {
    public final MyFriendsFiveAdapter.AllMemoryHolderTwo holder;

    public TaggedUsersClickListener(MyFriendsFiveAdapter.AllMemoryHolderTwo holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // Nothing is shown when the trip has no tag list or an empty one. The list is read again
        // after the null check, and both reads use the row's current adapter position.
        if (holder.adapter.items.get(holder.getAdapterPosition()).getTripAllData().getTaggedPeoplesModels() != null) {
            List<TaggedPeoplesModel> data = holder.adapter.items.get(holder.getAdapterPosition()).getTripAllData().getTaggedPeoplesModels();
            if (data.size() > 0) {
                MyFriendsFiveAdapter adapter = holder.adapter;
                View contentView = LayoutInflater.from(adapter.context).inflate(R.layout.user_list_layout, null);
                // Each click replaces the adapter's tagsDialog reference with a newly created
                // dialog.
                adapter.tagsDialog = new BottomSheetDialog(adapter.context, R.style.BottomSheetDialogThemeTrip);
                adapter.tagsDialog.setContentView(contentView);
                BottomSheetHelper.applyBehavior((FrameLayout) adapter.tagsDialog.findViewById(R.id.design_bottom_sheet), false, 3);
                // The dialog is shown before the list is filled; the RecyclerView draws its rows
                // once both its layout manager and its adapter are attached below.
                adapter.tagsDialog.show();
                RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);
                TagedUserListAdapter userListAdapter = new TagedUserListAdapter(data, adapter.context);
                // false means the order is not
                // reversed.
                recyclerView.setLayoutManager(new LinearLayoutManager(adapter.context, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(userListAdapter);
            }
        }
    }
}
