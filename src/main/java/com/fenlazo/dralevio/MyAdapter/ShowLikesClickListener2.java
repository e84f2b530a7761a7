/*
 * Opens a bottom sheet listing who liked a memory in the trip timeline grid. It resets the
 * holder's likes page, builds the sheet and keeps it in holder.optionsSheet, and binds an empty
 * user list to a UserLikesListAdapter. It then fetches page 1 and gives the same list, adapter and
 * views to a TripGridLikesScrollListener, so later pages land in the same list.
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

import app.network.TripMemoryIdAppender;
import app.callbacks.RecyclerViewHelper;
import helpers.BottomSheetHelper;

public final class ShowLikesClickListener2 implements View.OnClickListener {
    public final TripMemoryBean bean;
    public final MyTripTimeLineGridAdater.ImageViewHolder holder;

    public ShowLikesClickListener2(MyTripTimeLineGridAdater.ImageViewHolder gridMemoryHolder, TripMemoryBean tripMemoryBean) {
        this.holder = gridMemoryHolder;
        this.bean = tripMemoryBean;
    }

    @Override
    public final void onClick(View view) {
        MyTripTimeLineGridAdater.ImageViewHolder holder = this.holder;
        Context context = holder.adapter.context;
        StringBuilder builder = new StringBuilder();
        String appendTripId = TripMemoryIdAppender.appendTripId(this.bean, builder, "");
        // Reset before the first fetch so that a sheet reopened on this holder starts at page 1
        // instead of where the last scroll stopped.
        holder.likesPage = 1;
        View inflate = LayoutInflater.from(context).inflate(R.layout.trip_memory_likes_layout, null);
        holder.optionsSheet = new BottomSheetDialog(context, R.style.BottomSheetDialogThemeTrip);
        holder.optionsSheet.setContentView(inflate);
        // The design_bottom_sheet frame exists only once setContentView has placed the content in
        // the dialog's container, so this lookup must follow it.
        BottomSheetHelper.configure((FrameLayout) holder.optionsSheet.findViewById(R.id.design_bottom_sheet), false, 3);
        holder.optionsSheet.show();
        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.recyclerView);
        ProgressBar progressBar = (ProgressBar) inflate.findViewById(R.id.progressBar);
        TextView textView = (TextView) inflate.findViewById(R.id.noDataTv);
        ArrayList<UserBean> arrayList2 = new ArrayList<>();
        UserLikesListAdapter userLikesListAdapter = new UserLikesListAdapter(arrayList2, context);
        RecyclerViewHelper.setupRecyclerView(context, 1, true, recyclerView, userLikesListAdapter);
        holder.fetchLikes(context, appendTripId, progressBar, arrayList2, textView, holder.likesPage, userLikesListAdapter);
        // The listener receives the very list and adapter that fetchLikes fills, so scroll-loaded
        // pages add to the rows already shown.
        TripGridLikesScrollListener scrollListener = new TripGridLikesScrollListener(holder, context, appendTripId, progressBar, arrayList2, textView, userLikesListAdapter);
        // setOnScrollListener replaces any single listener set earlier on this RecyclerView.
        recyclerView.setOnScrollListener(scrollListener);
    }
}
