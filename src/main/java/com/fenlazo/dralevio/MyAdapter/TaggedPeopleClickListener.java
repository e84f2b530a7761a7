/*
 * Shows the people tagged in an explore trip in a bottom sheet. The current row's trip is read
 * from the adapter's exploreItems. If the trip has a non-empty tagged list, a user list layout is
 * inflated into a new dialog kept on the holder, the sheet is locked open and expanded, and a
 * vertical RecyclerView is filled by a UserListAdapter. A null or empty list makes the tap do
 * nothing.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.fenlazo.dralevio.Adapter.UserListAdapter;
import com.fenlazo.dralevio.Bean.UserBean;
import com.fenlazo.dralevio.R;

import java.util.List;

public final class TaggedPeopleClickListener implements View.OnClickListener {
    public final MyExploreAdapter.TripViewHolder holder;

    @Override
    public final void onClick(View v) {
        MyExploreAdapter.TripViewHolder tripViewHolder = this.holder;
        // The row's item is looked up again by the current adapter position at each step.
        if (tripViewHolder.adapter.exploreItems.get(tripViewHolder.getAdapterPosition()).getExploreTripBean().getTagedPeopleBeanList() != null) {
            MyExploreAdapter.TripViewHolder listHolder = this.holder;
            List<UserBean> tagedPeopleBeanList = listHolder.adapter.exploreItems.get(listHolder.getAdapterPosition()).getExploreTripBean().getTagedPeopleBeanList();
            if (tagedPeopleBeanList.size() > 0) {
                MyExploreAdapter.TripViewHolder sheetHolder = this.holder;
                // Inflating with a null parent means the layout root gets its size only once the
                // dialog holds it.
                View sheetView = LayoutInflater.from(sheetHolder.adapter.context).inflate(R.layout.user_list_layout, null);
                // Each tap builds a new dialog and replaces the holder's optionsSheet reference.
                sheetHolder.optionsSheet = new BottomSheetDialog(sheetHolder.adapter.context, R.style.BottomSheetDialogTheme);
                sheetHolder.optionsSheet.setContentView(sheetView);
                // The Material bottom sheet dialog creates design_bottom_sheet as the content's
                // container. The lookup must come after setContentView for that view to be found.
                FrameLayout bottomSheet = (FrameLayout) sheetHolder.optionsSheet.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setHideable(false);
                // Together with non-hideable, the sheet opens fully and
                // cannot be dragged to hidden.
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
                sheetHolder.optionsSheet.show();
                RecyclerView recyclerView = (RecyclerView) sheetView.findViewById(R.id.recyclerView);
                // The rows are the tagged users from the trip's list.
                UserListAdapter userListAdapter = new UserListAdapter(tagedPeopleBeanList, sheetHolder.adapter.context);
                // No reversed layout.
                recyclerView.setLayoutManager(new LinearLayoutManager(sheetHolder.adapter.context, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(userListAdapter);
            }
        }
    }

    public TaggedPeopleClickListener(MyExploreAdapter.TripViewHolder tripViewHolder) {
        this.holder = tripViewHolder;
    }
}
