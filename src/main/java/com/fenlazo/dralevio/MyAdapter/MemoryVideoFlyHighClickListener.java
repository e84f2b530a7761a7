/*
 * Opens a bottom sheet listing who liked a memory video and loads its likes page by page. The
 * holder keeps the dialog and the likesPage counter. Each tap resets the page to 1, loads that
 * first page directly, and then attaches a LoadMoreScrollListener2 that fetches later pages as the
 * list is scrolled.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.fenlazo.dralevio.Adapter.UserLikesListAdapter;
import com.fenlazo.dralevio.Bean.UserBean;
import com.fenlazo.dralevio.Model.TripMemoryBean;
import com.fenlazo.dralevio.R;

import java.util.ArrayList;

public final class MemoryVideoFlyHighClickListener implements View.OnClickListener {
    public final NewFriendFeedTwoAdapter.MemoryVideoViewHolder holder;
    public final TripMemoryBean bean;

    @Override
    public final void onClick(View view) {

        Context context = holder.adapter.context;

        // The value passed on as userId is the memory bean's id turned into a String. The empty
        // appends around it do not change it.
        StringBuilder userId = new StringBuilder();
        userId = userId.append("");
        userId = userId.append(bean.getId());
        userId = userId.append("");
        // Resetting the shared page counter before loading makes every reopen start at page 1,
        // even if an earlier sheet had scrolled further.
        holder.likesPage = 1;
        View bottomSheetView = LayoutInflater.from(context).inflate(R.layout.trip_memory_likes_layout, null);
        // The new dialog is stored on the holder and replaces any dialog from an earlier tap.
        holder.bottomSheetDialog = new BottomSheetDialog(context, R.style.BottomSheetDialogThemeTrip);
        holder.bottomSheetDialog.setContentView(bottomSheetView);
        // open the sheet fully expanded
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from((FrameLayout) holder.bottomSheetDialog
                .findViewById(R.id.design_bottom_sheet));
        // With hiding turned off, dragging down cannot move the sheet into the hidden state.
        behavior.setHideable(false);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        holder.bottomSheetDialog.show();

        // These views come from the inflated layout, which is already the dialog's content, so
        // they belong to the sheet now on screen.
        RecyclerView recyclerView = (RecyclerView) bottomSheetView.findViewById(R.id.recyclerView);
        ProgressBar progressBar = (ProgressBar) bottomSheetView.findViewById(R.id.progressBar);
        TextView noDataTv = (TextView) bottomSheetView.findViewById(R.id.noDataTv);


        // A fresh list and adapter are made on each open, so no likes from a previous sheet are
        // shown. The same list instance goes to the first load and to the scroll listener.
        ArrayList<UserBean> likesList = new ArrayList<>();
        UserLikesListAdapter likesAdapter = new UserLikesListAdapter(likesList, context);
        // The list is not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(likesAdapter);

        // Page 1 is requested before the scroll listener is attached, so the first page does not
        // wait for a scroll.
        holder.loadMemoryLikes(context, userId.toString(), progressBar, likesList, noDataTv, holder.likesPage, likesAdapter);
        LoadMoreScrollListener2 scrollListener;
        scrollListener = new LoadMoreScrollListener2(holder, context, userId.toString(), progressBar, likesList, noDataTv, likesAdapter);
        // setOnScrollListener replaces any listener set earlier through this same method.
        recyclerView.setOnScrollListener(scrollListener);


    }

    public MemoryVideoFlyHighClickListener(NewFriendFeedTwoAdapter.MemoryVideoViewHolder holder, TripMemoryBean bean) {
        this.holder = holder;
        this.bean = bean;
    }
}
