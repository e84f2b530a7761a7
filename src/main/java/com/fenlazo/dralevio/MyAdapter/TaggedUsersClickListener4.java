/*
 * Lists the people tagged in a trending trip post in an expanded bottom sheet when tapped. The
 * click finds the row's current item in the adapter's items through the holder's adapter position
 * and reads its tagged people. When that list is null or empty nothing happens. Otherwise a new
 * sheet is inflated and kept on the adapter as userListSheet. It is expanded and shown, and its
 * RecyclerView gets a vertical layout and a TagedUserListAdapter over that list.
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

public final class TaggedUsersClickListener4 implements View.OnClickListener {
    public final MyTrendingFiveAdapter.AllMemoryHolderTwo holder;

    public TaggedUsersClickListener4(MyTrendingFiveAdapter.AllMemoryHolderTwo holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The item is looked up by the holder's position at click time rather than captured at
        // bind time, so the sheet matches whatever row the holder currently shows.
        if (holder.adapter.items.get(holder.getAdapterPosition()).getTripAllData().getTaggedPeoplesModels() != null) {
            List<TaggedPeoplesModel> userList = holder.adapter.items.get(holder.getAdapterPosition()).getTripAllData().getTaggedPeoplesModels();
            // With the null check above, a tap on a post with no tagged people opens nothing.
            if (userList.size() > 0) {


                View view = LayoutInflater.from(holder.adapter.context).inflate(R.layout.user_list_layout, null);
                // The sheet is stored on the adapter, not the holder, so a tap in any row of this
                // adapter replaces the one shared reference.
                holder.adapter.userListSheet = new BottomSheetDialog(holder.adapter.context, R.style.BottomSheetDialogThemeTrip);
                holder.adapter.userListSheet.setContentView(view);

                // The design_bottom_sheet frame exists only after content is set, which is why the
                // lookup follows setContentView.
                FrameLayout bottomSheet = holder.adapter.userListSheet.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);

                holder.adapter.userListSheet.show();

                RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
                TagedUserListAdapter usersAdapter = new TagedUserListAdapter(userList, holder.adapter.context);
                // false keeps the first tagged person at the top instead of reversing the order.
                LinearLayoutManager layoutManager = new LinearLayoutManager(holder.adapter.context, LinearLayoutManager.VERTICAL, false);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(usersAdapter);
            }
        }
    }
}
