/*
 * Shows the people tagged in a trip in a bottom sheet when the row's tag control is tapped. It
 * reads the tagged list from the item at the holder's current position, and only when that list is
 * non-null and non-empty inflates the user list layout, stores the dialog on the adapter,
 * configures and shows it, then binds a vertical RecyclerView to a TagedUserListAdapter over that
 * list.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Context;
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

public final class TaggedUsersClickListener3 implements View.OnClickListener {

    public final MyFriendsFiveAdapternew.AllMemoryHolderTwo holder;

    public TaggedUsersClickListener3(MyFriendsFiveAdapternew.AllMemoryHolderTwo holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // A null or empty list does nothing, so no empty sheet is opened.
        if (holder.adapter.items.get(holder.getAdapterPosition()).getTripAllData().getTaggedPeoplesModels() != null) {
            List<TaggedPeoplesModel> arr = holder.adapter.items.get(holder.getAdapterPosition()).getTripAllData().getTaggedPeoplesModels();
            if (arr.size() > 0) {
                Context mContext = holder.adapter.context;
                View dialogView = LayoutInflater.from(mContext).inflate(R.layout.user_list_layout, null);
                // The sheet is kept on the adapter rather than the holder, so each new opening
                // from any row replaces the adapter's one reference.
                holder.adapter.taggedUsersSheet = new BottomSheetDialog(mContext, R.style.BottomSheetDialogThemeTrip);
                holder.adapter.taggedUsersSheet.setContentView(dialogView);

                BottomSheetHelper.configure((FrameLayout) holder.adapter.taggedUsersSheet.findViewById(R.id.design_bottom_sheet), false, 3);
                holder.adapter.taggedUsersSheet.show();
                RecyclerView recyclerView = dialogView.findViewById(R.id.recyclerView);
                TagedUserListAdapter adapter = new TagedUserListAdapter(arr, mContext);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                recyclerView.setLayoutManager(linearLayoutManager);
                recyclerView.setAdapter(adapter);
            }
        }
    }
}
