/*
 * Shows who liked a trip memory. On tap it opens a bottom sheet with a list, loads the first page
 * of likers into a new list through the holder, and attaches a scroll listener for later pages.
 * The page counter and the dialog are stored on the holder, so the holder's fetch and the
 * pagination listener share that state.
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

public final class TripTimeLineGridLikesClickListener implements View.OnClickListener {
    public final TripMemoryBean bean;
    public final MyTripTimeLineGridAdater.VideoViewHolder holder;

    @Override
    public final void onClick(View it) {
            Context context = holder.adapter.context;
            String trip_id = TripMemoryIdAppender.appendTripId(bean, new StringBuilder(), "");
            // Resets the page to 1 each time the sheet opens, because the counter on the holder is
            // shared with the pagination listener.
            holder.likesPage = 1;
            View bottomSheetView = LayoutInflater.from(context).inflate(R.layout.trip_memory_likes_layout, null);
            // A new dialog is created on every tap and stored on the holder, replacing any earlier
            // reference.
            holder.optionsSheet = new BottomSheetDialog(context, R.style.BottomSheetDialogThemeTrip);
            holder.optionsSheet.setContentView(bottomSheetView);
            // The sheet container can be found only after setContentView has attached the layout
            // to the dialog.
            BottomSheetHelper.setupBottomSheet(
                    (FrameLayout) holder.optionsSheet.findViewById(R.id.design_bottom_sheet), false, 3);
            holder.optionsSheet.show();

           RecyclerView recyclerView = bottomSheetView.findViewById(R.id.recyclerView);
            ProgressBar progressBar = bottomSheetView.findViewById(R.id.progressBar);
            TextView emptyView = bottomSheetView.findViewById(R.id.noDataTv);
            TripGridPaginationListener recyclerViewOnScrollListener;
            // Each tap gets its own empty list. The adapter, the first fetch and the scroll
            // listener all hold this same list, so they see the same rows.
            ArrayList<UserBean> items = new ArrayList<>();
            UserLikesListAdapter likesAdapter = new UserLikesListAdapter(items, context);
            RecyclerViewHelper.setupRecyclerView(context, 1, true, recyclerView, likesAdapter);

            // Fetches page 1 before the scroll listener is attached, passing the holder's
            // just-reset counter.
            holder.fetchLikes(context,trip_id,progressBar,items,emptyView,holder.likesPage,likesAdapter);
            recyclerViewOnScrollListener = new TripGridPaginationListener(holder,context,trip_id,progressBar,
                    items,emptyView,likesAdapter);
            // setOnScrollListener replaces any scroll listener set earlier on this RecyclerView.
            recyclerView.setOnScrollListener(recyclerViewOnScrollListener);

        }
    public TripTimeLineGridLikesClickListener(MyTripTimeLineGridAdater.VideoViewHolder holder,TripMemoryBean bean){
        this.holder = holder;
        this.bean = bean;
    }

}
