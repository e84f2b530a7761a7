/*
 * Shows the users who liked a trip memory in a bottom sheet, page by page. A tap builds the memory
 * id with TripMemoryIdAppender and resets the holder's page to 1. It then opens a new expanded
 * sheet and gives an empty user list to a likes adapter. Next it asks the holder to load the first
 * page and attaches ExploreLikesScrollListener2 with the same list, views and adapter, so later
 * pages land in the same list. The holder's page field and sheet reference are the state shared
 * across taps.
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

import app.network.TripMemoryIdAppender;
import app.callbacks.RecyclerViewHelper;

public final class ExploreTripLikesClickListener implements View.OnClickListener {

    public final NewMyExploreAdapter.ImagesViewHolder holder;
    public final TripMemoryBean memory;

    public ExploreTripLikesClickListener(NewMyExploreAdapter.ImagesViewHolder holder, TripMemoryBean memory) {
        this.holder = holder;
        this.memory = memory;
    }

    @Override
    public void onClick(View v) {
        Context context = holder.adapter.context;
        String memoryId = TripMemoryIdAppender.appendTripId(memory, new StringBuilder(), "");
        // Resetting to 1 makes every opening start from the first page, whatever page a previous
        // sheet reached.
        holder.page = 1;

        View view = LayoutInflater.from(context).inflate(R.layout.trip_memory_likes_layout, null);
        // The dialog is kept on the holder, so each tap replaces the holder's reference to any
        // earlier sheet.
        holder.bottomSheet = new BottomSheetDialog(context, R.style.BottomSheetDialogThemeTrip);
        holder.bottomSheet.setContentView(view);

        // The Material dialog wraps content in the design_bottom_sheet frame, which exists only
        // after setContentView, so this lookup must come after it.
        FrameLayout bottomSheet = holder.bottomSheet.findViewById(R.id.design_bottom_sheet);
        // Forcing the expanded state opens the sheet at full height instead of its collapsed peek
        // height.
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);

        holder.bottomSheet.show();
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        ProgressBar progressBar = view.findViewById(R.id.progressBar);
        TextView emptyView = view.findViewById(R.id.noDataTv);
        // The adapter, the loader and the scroll listener all get this same list instance, so
        // users the loader adds reach the adapter, and the listener sees the size change.
        ArrayList<UserBean> users = new ArrayList<>();
        UserLikesListAdapter likesAdapter = new UserLikesListAdapter(users, context);
        RecyclerViewHelper.setupRecyclerView(context, LinearLayoutManager.VERTICAL,
                true, recyclerView, likesAdapter);

        holder.loadLikes(context, memoryId, progressBar, users, emptyView, holder.page, likesAdapter);
        /*scroll view listener */
        RecyclerView.OnScrollListener scrollListener = new ExploreLikesScrollListener2(holder,
                context, memoryId, progressBar, users, emptyView, likesAdapter);
        // setOnScrollListener replaces any earlier scroll listener on this view instead of adding
        // another.
        recyclerView.setOnScrollListener(scrollListener);
    }

}
