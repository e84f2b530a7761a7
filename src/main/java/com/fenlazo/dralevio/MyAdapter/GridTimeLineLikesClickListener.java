/*
 * Opens a bottom sheet listing who liked a memory on a grid-timeline video row. It sets the
 * holder's playbackState to 1 and builds a new dialog from the likes layout, storing the dialog on
 * the holder. It then wires a likes adapter to a list it creates, starts the first load, and
 * attaches a scroll listener for later pages. The holder fields, the list and the adapter are
 * shared by this click, the holder's loader and the scroll listener.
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

public final class GridTimeLineLikesClickListener implements View.OnClickListener {
    public final MyTripTimeLineGridAdater2.MemoryVideoViewHolder holder;
    public final TripMemoryBean memoryBean;

    public GridTimeLineLikesClickListener(MyTripTimeLineGridAdater2.MemoryVideoViewHolder memoryVideoViewHolder, TripMemoryBean tripMemoryBean) {
        this.holder = memoryVideoViewHolder;
        this.memoryBean = tripMemoryBean;
    }

    @Override
    public final void onClick(View view) {
        final MyTripTimeLineGridAdater2.MemoryVideoViewHolder memoryVideoViewHolder = this.holder;
        Context context = memoryVideoViewHolder.adapter.context;
        // The memory id is made a string once and reused for the first load and every later page.
        final String memoryId = TripMemoryIdAppender.appendTripId(this.memoryBean, new StringBuilder(), "");
        // playbackState is set to 1 on each opening and then passed as the page argument of the
        // first load. Reopening the sheet therefore starts over rather than continuing from an
        // earlier page.
        memoryVideoViewHolder.playbackState = 1;
        View sheetView = LayoutInflater.from(context).inflate(R.layout.trip_memory_likes_layout, (ViewGroup) null);
        // The new dialog replaces any dialog this holder held from an earlier click.
        memoryVideoViewHolder.optionsDialog = new BottomSheetDialog(context, R.style.BottomSheetDialogThemeTrip);
        memoryVideoViewHolder.optionsDialog.setContentView(sheetView);
        // The container is looked up only after setContentView, which is when the dialog wraps the
        // content inside it.
        BottomSheetHelper.configure((FrameLayout) memoryVideoViewHolder.optionsDialog.findViewById(R.id.design_bottom_sheet), false, 3);
        memoryVideoViewHolder.optionsDialog.show();
        RecyclerView recyclerView = (RecyclerView) sheetView.findViewById(R.id.recyclerView);
        final ProgressBar progressBar = (ProgressBar) sheetView.findViewById(R.id.progressBar);
        final TextView textView = (TextView) sheetView.findViewById(R.id.noDataTv);
        // This list belongs to this opening of the sheet. The adapter, the first load and the
        // scroll listener all get the same instance, so users added by any load show in this
        // sheet.
        final ArrayList<UserBean> likedUsers = new ArrayList<>();
        final UserLikesListAdapter userLikesListAdapter = new UserLikesListAdapter(likedUsers, context);
        RecyclerViewHelper.setupRecyclerView(context, 1, true, recyclerView, userLikesListAdapter);
        memoryVideoViewHolder.loadLikes(context, memoryId, progressBar, likedUsers, textView, memoryVideoViewHolder.playbackState, userLikesListAdapter);
        // The scroll listener is attached after the first load starts. It reuses the same id,
        // views, list and adapter, so later pages fill this same sheet.
        recyclerView.setOnScrollListener(new TripGridScrollListener(memoryVideoViewHolder, context, memoryId, progressBar, likedUsers, textView, userLikesListAdapter));
    }
}
