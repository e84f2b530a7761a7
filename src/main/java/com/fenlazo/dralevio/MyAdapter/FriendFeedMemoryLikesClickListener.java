/*
 * On tap, shows a bottom sheet listing who liked a memory and loads that list page by page. It
 * resets the holder's likes page to 1, builds and shows a new sheet stored on the holder, and
 * binds an empty list to a UserLikesListAdapter. It then asks the holder to load the first page
 * and attaches a FriendFeedPagingScrollListener that is given the same list, adapter and views for
 * later pages.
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

public final class FriendFeedMemoryLikesClickListener implements View.OnClickListener {
    public final MemoryDataModel model;
    public final FriendFeedAdapter.VideoMemoryViewHolder holder;

    @Override
    public final void onClick(View v) {
        Context context = holder.adapter.context;
        String tripId = "" + model.getId();
        // Reset before the first load so each opening of the sheet starts at page 1 rather than
        // where an earlier sheet stopped.
        holder.likesPage = 1;

        View view = LayoutInflater.from(context).inflate(R.layout.trip_memory_likes_layout, null);
        // Each tap replaces any dialog already held on the holder with a new one.
        holder.bottomSheetDialog = new BottomSheetDialog(context, R.style.BottomSheetDialogThemeTrip);
        holder.bottomSheetDialog.setContentView(view);
        // The container found by design_bottom_sheet is created by the dialog in setContentView,
        // so this lookup must come after that call.
        BottomSheetHelper.configureBehavior((FrameLayout) holder.bottomSheetDialog.findViewById(R.id.design_bottom_sheet), false, 3);
        holder.bottomSheetDialog.show();

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        ProgressBar progressBar = view.findViewById(R.id.progressBar);
        TextView noDataTv = view.findViewById(R.id.noDataTv);

        // The same list instance goes to the adapter, the first load and the scroll listener, so
        // all three work on the entries the sheet displays.
        ArrayList<UserBean> memoryLikesList = new ArrayList<>();
        UserLikesListAdapter newMemoryLikesListAdapter = new UserLikesListAdapter(memoryLikesList, context);
        RecyclerViewHelper.setupRecyclerView(context, 1, true, recyclerView, newMemoryLikesListAdapter);

        // The page is read from the holder, which was just set to 1.
        holder.loadMemoryLikes(context, tripId, progressBar, memoryLikesList, noDataTv, holder.likesPage, newMemoryLikesListAdapter);
        FriendFeedPagingScrollListener scrollListener = new FriendFeedPagingScrollListener(holder, context, tripId, progressBar, memoryLikesList, noDataTv, newMemoryLikesListAdapter);
        recyclerView.setOnScrollListener(scrollListener);
    }

    public FriendFeedMemoryLikesClickListener(FriendFeedAdapter.VideoMemoryViewHolder holder, MemoryDataModel model) {
        this.holder = holder;
        this.model = model;
    }
}
