/*
 * Shows the users who liked a feed memory in an expanded bottom sheet. The trip id comes from the
 * memory bean through TripMemoryIdAppender, and the holder keeps the new dialog and a page
 * counter. The first page is requested straight away, and a FriendFeedPaginationListener with the
 * same list, views and adapter is attached for further pages.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.fenlazo.dralevio.Adapter.UserLikesListAdapter;
import com.fenlazo.dralevio.Bean.UserBean;
import com.fenlazo.dralevio.Model.TripMemoryBean;
import com.fenlazo.dralevio.R;

import java.util.ArrayList;

import helpers.BottomSheetHelper;
import app.network.TripMemoryIdAppender;
import app.callbacks.RecyclerViewHelper;

public final class FeedLikesClickListener implements View.OnClickListener {
    public final TripMemoryBean bean;
    public final NewFriendFeedAdapter.ImageViewHolder holder;

    public FeedLikesClickListener(NewFriendFeedAdapter.ImageViewHolder holder, TripMemoryBean bean) {
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        Context context = holder.adapter.context;
        String tripId = TripMemoryIdAppender.appendTripId(bean, new StringBuilder(), "");
        // The page counter restarts at 1 on each opening, so reopening the sheet starts over
        // instead of continuing from an earlier page.
        holder.likesPage = 1;
        View sheetView = LayoutInflater.from(context)
                .inflate(R.layout.trip_memory_likes_layout, null);
        holder.likesDialog = new BottomSheetDialog(context, R.style.BottomSheetDialogThemeTrip);
        holder.likesDialog.setContentView(sheetView);

        FrameLayout bottomSheet = holder.likesDialog.findViewById(
                R.id.design_bottom_sheet);
        BottomSheetHelper.configure(bottomSheet, false, BottomSheetBehavior.STATE_EXPANDED);

        holder.likesDialog.show();

        RecyclerView likesContainer = sheetView.findViewById(R.id.recyclerView);
        ProgressBar pb = sheetView.findViewById(R.id.progressBar);
        TextView noResultTv = sheetView.findViewById(R.id.noDataTv);

        // One list instance is shared by the likes adapter, the first load and the pagination
        // listener, so all of them refer to the same users.
        ArrayList<UserBean> feedUserModels = new ArrayList<>();
        UserLikesListAdapter likesAdapter = new UserLikesListAdapter(feedUserModels, context);
        RecyclerViewHelper.setupRecyclerView(context, 1, true, likesContainer, likesAdapter);

        holder.loadMemoryLikes(context, tripId, pb, feedUserModels, noResultTv, holder.likesPage, likesAdapter);

        FriendFeedPaginationListener scrollListener = new FriendFeedPaginationListener(holder, context, tripId, pb, feedUserModels, noResultTv, likesAdapter);
        // setOnScrollListener sets the single legacy scroll listener and replaces any earlier one;
        // the RecyclerView here is newly inflated on each tap anyway.
        likesContainer.setOnScrollListener(scrollListener);
    }
}
