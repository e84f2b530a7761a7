/*
 * Shows the people tagged in a friend feed trip in a bottom sheet. On tap it fetches the row's
 * item by the holder's current adapter position. Only when the trip's tagged list is present and
 * non-empty does it inflate the sheet, store it on the adapter as bottomSheetDialog, show it, and
 * fill its RecyclerView with a TagedUserListAdapter over that list.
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

public final class TripTaggedUsersClickListener implements View.OnClickListener {
    public final NewFriendFeedTwoAdapter.TripViewHolder holder;

    @Override
    public final void onClick(View v) {
        // The item is looked up by position at click time, so it matches the row as it is now; a
        // null list here means no sheet opens.
        if (holder.adapter.friendFeedItems.get(holder.getAdapterPosition()).getTripBean().getTaggedPeoplesBeansList() != null) {
            List<TaggedPeoplesModel> taggedPeoplesModelList = holder.adapter.friendFeedItems.get(holder.getAdapterPosition()).getTripBean().getTaggedPeoplesModels();
            // An empty list also opens nothing, so the sheet never appears with no names in it.
            if (taggedPeoplesModelList.size() > 0) {
                NewFriendFeedTwoAdapter adapter = holder.adapter;
                View view = LayoutInflater.from(adapter.context).inflate(R.layout.user_list_layout, null);
                // Each qualifying tap replaces the adapter's bottomSheetDialog with a new dialog,
                // styled with BottomSheetDialogTheme.
                adapter.bottomSheetDialog = new BottomSheetDialog(adapter.context, R.style.BottomSheetDialogTheme);
                adapter.bottomSheetDialog.setContentView(view);
                // The container found by design_bottom_sheet exists only after setContentView, so
                // this lookup has to follow it.
                BottomSheetHelper.configureBehavior((FrameLayout) adapter.bottomSheetDialog.findViewById(R.id.design_bottom_sheet), false, 3);
                adapter.bottomSheetDialog.show();

                RecyclerView recyclerView = view.findViewById(R.id.recyclerView);

                // The list adapter is built only after the sheet is shown, using the adapter's
                // context and the trip's tagged list.
                TagedUserListAdapter userListAdapter = new TagedUserListAdapter(taggedPeoplesModelList, adapter.context);

                // Not reversed.
                recyclerView.setLayoutManager(new LinearLayoutManager(adapter.context, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(userListAdapter);

            }
        }
    }

    public TripTaggedUsersClickListener(NewFriendFeedTwoAdapter.TripViewHolder holder) {
        this.holder = holder;
    }
}
