/*
 * Click handler for a friend-feed audio memory that builds a new BottomSheetDialog holding a likes
 * list and wires paging to the row holder. The holder owns the page counter and the dialog. The
 * users list and UserLikesListAdapter are shared between the first load and
 * LoadMoreFeedTwoScrollListener, so later pages land in the same list the sheet shows.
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

import app.callbacks.RecyclerViewHelper;
import app.network.TripMemoryIdAppender;
import helpers.BottomSheetHelper;

import java.util.ArrayList;

// Opens the likes bottom sheet and loads the first page of likes
public final class LikesSheetClickListener implements View.OnClickListener {
    public final NewFriendFeedTwoAdapter.MemoryAudioViewHolder holder;
    public final TripMemoryBean trip;

    public LikesSheetClickListener(NewFriendFeedTwoAdapter.MemoryAudioViewHolder holder, TripMemoryBean trip) {
        this.holder = holder;
        this.trip = trip;
    }

    @Override
    public final void onClick(View v) {
        Context context = holder.adapter.context;
        String tripId = TripMemoryIdAppender.appendTripId(trip, new StringBuilder(), "");

        // The holder keeps the page counter across clicks, so it must be reset before the first
        // load; otherwise a reopened sheet would start from a later page.
        holder.likesPage = 1;
        View contentView = LayoutInflater.from(context).inflate(R.layout.trip_memory_likes_layout, null);
        // Each click creates a new dialog and stores it in the holder, replacing any reference
        // left from an earlier click.
        holder.bottomSheetDialog = new BottomSheetDialog(context, R.style.BottomSheetDialogThemeTrip);
        holder.bottomSheetDialog.setContentView(contentView);
        BottomSheetHelper.applyBehavior((FrameLayout) holder.bottomSheetDialog.findViewById(R.id.design_bottom_sheet), false, 3);
        holder.bottomSheetDialog.show();

        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);
        ProgressBar pgb = contentView.findViewById(R.id.progressBar);
        TextView noDataTv = contentView.findViewById(R.id.noDataTv);

        ArrayList<UserBean> users = new ArrayList<>();
        UserLikesListAdapter adapter = new UserLikesListAdapter(users, context);
        RecyclerViewHelper.setupRecyclerView(context, 1, true, recyclerView, adapter);
        holder.loadMemoryLikes(context, tripId, pgb, users, noDataTv, holder.likesPage, adapter);
        // The scroll listener is attached after the first load and gets the same tripId, progress
        // bar, list and adapter, so it carries on from the page the holder tracks.
        recyclerView.setOnScrollListener(new LoadMoreFeedTwoScrollListener(holder, context, tripId, pgb, users, noDataTv, adapter));
    }
}
