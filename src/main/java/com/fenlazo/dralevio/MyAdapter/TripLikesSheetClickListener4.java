/*
 * Shows the users who liked a friend feed memory in a bottom sheet. Each tap resets the holder's
 * page counter, inflates a new sheet with its own list and adapter, and loads the first page
 * through the holder. A scroll listener given the same views, list and adapter then requests later
 * pages.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.fenlazo.dralevio.Adapter.UserLikesListAdapter;
import com.fenlazo.dralevio.Bean.UserBean;
import com.fenlazo.dralevio.Fragment.MemoryDataModel;
import com.fenlazo.dralevio.R;

import java.util.ArrayList;

import helpers.BottomSheetHelper;
import app.callbacks.RecyclerViewHelper;

public final class TripLikesSheetClickListener4 implements View.OnClickListener {
    public final FriendFeedAdapter.ImageMemoryViewHolder holder;
    public final MemoryDataModel model;

    public TripLikesSheetClickListener4(FriendFeedAdapter.ImageMemoryViewHolder holder, MemoryDataModel model) {
        this.holder = holder;
        this.model = model;
    }

    // Opens a bottom sheet listing the users who liked this memory, loading further pages on scroll.
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Context context = this.holder.adapter.context;
        String memoryId = "" + this.model.getId();
        // Resetting likesPage to 1 makes every new sheet start from the first page, even after
        // scrolling in an earlier one.
        this.holder.likesPage = 1;
        View sheetView = LayoutInflater.from(context).inflate(R.layout.trip_memory_likes_layout, null);
        (this.holder.bottomSheetDialog = new BottomSheetDialog(context, R.style.BottomSheetDialogThemeTrip)).setContentView(sheetView);
        // The design_bottom_sheet container only exists once content has been set on the dialog,
        // so this lookup has to follow setContentView. The behavior is set up before the sheet is
        // shown.
        BottomSheetHelper.setUpBehavior((FrameLayout) this.holder.bottomSheetDialog.findViewById(R.id.design_bottom_sheet), false, 3);
        this.holder.bottomSheetDialog.show();
        RecyclerView recyclerView = (RecyclerView) sheetView.findViewById(R.id.recyclerView);
        ProgressBar progressBar = (ProgressBar) sheetView.findViewById(R.id.progressBar);
        TextView noDataView = (TextView) sheetView.findViewById(R.id.noDataTv);
        // The same list object goes to the adapter, the first load and the scroll listener, so all
        // three work on one set of users.
        ArrayList<UserBean> users = new ArrayList<>();
        UserLikesListAdapter adapter = new UserLikesListAdapter(users, context);
        RecyclerViewHelper.setupRecyclerView(context, 1, true, recyclerView, adapter);
        // The first page is requested with likesPage still at 1, before the scroll listener is
        // attached.
        this.holder.loadMemoryLikes(context, memoryId, progressBar, users, noDataView, this.holder.likesPage, adapter);
        recyclerView.setOnScrollListener(new FriendFeedLikesScrollListener3(this.holder, context, memoryId, progressBar, users, noDataView, adapter));
    }
}
