/*
 * Opens an expanded bottom sheet listing the users who liked a trip. Each tap builds a new dialog
 * and stores it in the holder, then wires an empty user list to a new UserLikesListAdapter. It
 * asks the holder to load the first batch for that list and attaches a scroll listener that shares
 * the same list, views and adapter for later loads.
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
import com.fenlazo.dralevio.Bean.ExploreMemoryBean;
import com.fenlazo.dralevio.Bean.UserBean;
import com.fenlazo.dralevio.R;

import java.util.ArrayList;

import helpers.BottomSheetHelper;
import app.callbacks.RecyclerViewHelper;

public final class ExploreLikesClickListener implements View.OnClickListener {
    public final ExploreMemoryBean bean;
    public final MyExploreAdapter.AudioViewHolder adapter;

    public ExploreLikesClickListener(MyExploreAdapter.AudioViewHolder adapter, ExploreMemoryBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        Context context = adapter.adapter.context;
        String tripId = "" + bean.getId();
        // viewMode is reset to 1 on every opening and is the value handed to loadMemoryLikes
        // below, so the first request always uses 1.
        adapter.viewMode = 1;
        // The layout is inflated without a parent because the dialog becomes its container in
        // setContentView.
        View sheetView = LayoutInflater.from(context)
                .inflate(R.layout.trip_memory_likes_layout
                        , null);
        adapter.optionsSheet = new BottomSheetDialog(context, R.style.BottomSheetDialogThemeTrip);
        adapter.optionsSheet.setContentView(sheetView);

        // design_bottom_sheet is looked up on the dialog after setContentView, so the helper
        // configures the sheet frame that wraps the inflated content.
        FrameLayout bottomSheet = adapter.optionsSheet.findViewById(
                R.id.design_bottom_sheet);
        BottomSheetHelper.configure(bottomSheet, false, BottomSheetBehavior.STATE_EXPANDED);

        adapter.optionsSheet.show();

        RecyclerView likesContainer = sheetView.findViewById(R.id.recyclerView);
        ProgressBar pb = sheetView.findViewById(R.id.progressBar);
        TextView noResultTv = sheetView.findViewById(R.id.noDataTv);

        // The same list instance is passed to the likes adapter, the first load and the scroll
        // listener, so all three work on one set of users.
        ArrayList<UserBean> feedUserModels = new ArrayList<>();
        UserLikesListAdapter likesAdapter = new UserLikesListAdapter(feedUserModels, context);
        RecyclerViewHelper.setupRecyclerView(context, 1, true, likesContainer, likesAdapter);

        adapter.loadMemoryLikes(context, tripId, pb, feedUserModels, noResultTv, adapter.viewMode, likesAdapter);

        ExploreLikesScrollListener scrollListener = new ExploreLikesScrollListener(adapter,
                context, tripId, pb, feedUserModels, noResultTv, likesAdapter);
        likesContainer.setOnScrollListener(scrollListener);
    }
}
