/*
 * Opens a bottom sheet listing who liked a memory on a list-timeline video row. It sets the
 * holder's viewType to 1 and builds a new dialog stored on the holder. It then wires a likes
 * adapter to a list it creates, fetches the first batch, and attaches a scroll listener for
 * further pages. The holder, list and adapter are shared by this click, the holder's fetch method
 * and the scroll listener.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import helpers.BottomSheetHelper;
import app.network.TripMemoryIdAppender;

import java.util.ArrayList;

public final class TimeLineLikesClickListener implements View.OnClickListener {
    public final MyTripTimeLineAdater.VideoViewHolder holder;
    public final TripMemoryBean memoryBean;

    public TimeLineLikesClickListener(MyTripTimeLineAdater.VideoViewHolder videoViewHolder, TripMemoryBean tripMemoryBean) {
        this.holder = videoViewHolder;
        this.memoryBean = tripMemoryBean;
    }

    @Override
    public final void onClick(View view) {
        final MyTripTimeLineAdater.VideoViewHolder videoViewHolder = this.holder;
        Context context = videoViewHolder.adapter.context;
        // The memory id is turned into a string once, so the first fetch and every later page use
        // the same value.
        final String memoryId = TripMemoryIdAppender.appendTripId(this.memoryBean, new StringBuilder(), "");
        // viewType is set to 1 here and passed as the page argument of the first fetch, so each
        // opening starts again from that value.
        videoViewHolder.viewType = 1;
        View sheetView = LayoutInflater.from(context).inflate(R.layout.trip_memory_likes_layout, (ViewGroup) null);
        // The dialog is kept on the holder in optionsSheet, replacing whatever an earlier click
        // stored there.
        videoViewHolder.optionsSheet = new BottomSheetDialog(context, R.style.BottomSheetDialogThemeTrip);
        videoViewHolder.optionsSheet.setContentView(sheetView);
        // The container is looked up only after setContentView, which is when the dialog wraps the
        // content inside it.
        BottomSheetHelper.configure((FrameLayout) videoViewHolder.optionsSheet.findViewById(R.id.design_bottom_sheet), false, 3);
        videoViewHolder.optionsSheet.show();
        RecyclerView recyclerView = (RecyclerView) sheetView.findViewById(R.id.recyclerView);
        final ProgressBar progressBar = (ProgressBar) sheetView.findViewById(R.id.progressBar);
        final TextView textView = (TextView) sheetView.findViewById(R.id.noDataTv);
        // One list is created per opening and shared by the adapter, the first fetch and the
        // scroll listener, so all loaded users land in this sheet.
        final ArrayList<UserBean> likedUsers = new ArrayList<>();
        final UserLikesListAdapter userLikesListAdapter = new UserLikesListAdapter(likedUsers, context);
        RecyclerViewHelper.setupRecyclerView(context, 1, true, recyclerView, userLikesListAdapter);
        videoViewHolder.fetchLikes(context, memoryId, progressBar, likedUsers, textView, videoViewHolder.viewType, userLikesListAdapter);
        // The scroll listener is attached after the first fetch has started and carries the same
        // id, views, list and adapter for later pages.
        recyclerView.setOnScrollListener(new TripTimelineScrollListener(videoViewHolder, context, memoryId, progressBar, likedUsers, textView, userLikesListAdapter));
    }
}
