/*
 * Shows the users who liked a trip memory in the friend feed, in a bottom sheet. A click resets
 * the holder's likes page to 1 and builds a new dialog that is stored on the holder. It then loads
 * the first page through the holder's loadMemoryLikes. Last, it attaches a
 * FriendFeedScrollListener that shares the same list, adapter, progress bar and empty view for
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
import com.fenlazo.dralevio.Model.TripMemoryBean;
import com.fenlazo.dralevio.R;

import java.util.ArrayList;

import app.callbacks.RecyclerViewHelper;
import helpers.BottomSheetHelper;
import app.network.TripMemoryIdAppender;

public final class LikesBottomSheetClickListener implements View.OnClickListener {
    public final TripMemoryBean memory;
    public final NewFriendFeedAdapter.VideoViewHolder holder;

    public LikesBottomSheetClickListener(NewFriendFeedAdapter.VideoViewHolder holder, TripMemoryBean memory) {
        this.holder = holder;
        this.memory = memory;
    }

    @Override
    public final void onClick(View it) {
        final Context context = this.holder.adapter.context;
        // The action string is built from the memory's trip id by the helper and reused for every
        // page request.
        final String action = TripMemoryIdAppender.appendTripId(this.memory, new StringBuilder(), "");
        // Each opening starts from the first page, even if a previous sheet paged further.
        this.holder.likesPage = 1;
        final View view = LayoutInflater.from(context).inflate(R.layout.trip_memory_likes_layout, null);
        (this.holder.likesDialog = new BottomSheetDialog(context, R.style.BottomSheetDialogThemeTrip))
                .setContentView(view);
        final BottomSheetDialog bottomSheetDialog = this.holder.likesDialog;
        // The sheet container can be looked up once the content view is set, so this lookup comes
        // after setContentView.
        BottomSheetHelper.setupBottomSheet((FrameLayout)bottomSheetDialog.findViewById(R.id.design_bottom_sheet), false, 3);
        bottomSheetDialog.show();
        ProgressBar progressBar = (ProgressBar)view.findViewById(R.id.progressBar);
        TextView emptyView = (TextView)view.findViewById(R.id.noDataTv);
        RecyclerView recyclerView = (RecyclerView)view.findViewById(R.id.recyclerView);
        // The list starts empty. The first load and the scroll listener both receive this one
        // instance and its adapter, so each page lands in the list the sheet shows.
        ArrayList<UserBean> users = new ArrayList<>();
        UserLikesListAdapter likesAdapter = new UserLikesListAdapter(users, context);
        RecyclerViewHelper.setupRecyclerView(context, 1, true, recyclerView, likesAdapter);
        this.holder.loadMemoryLikes(context, action, progressBar, users, emptyView, this.holder.likesPage, likesAdapter);
        FriendFeedScrollListener scrollListener = new FriendFeedScrollListener(this.holder, context, action, progressBar, users, emptyView, likesAdapter);
        recyclerView.setOnScrollListener(scrollListener);
    }
}
