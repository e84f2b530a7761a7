/*
 * Shows who liked a friend-feed trip in a bottom sheet. A tap inflates a new layout, keeps the
 * dialog on the holder as bottomSheetDialog, fills an initially empty user list through a
 * UserLikesListAdapter by calling the holder's loadTripLikes, and hands the same list, adapter,
 * progress bar and empty-state view to a FriendFeedLikesScrollListener2 set on the sheet's
 * RecyclerView.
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
import com.fenlazo.dralevio.Model.TripsDataModel;
import com.fenlazo.dralevio.R;

import java.util.ArrayList;

import app.callbacks.RecyclerViewHelper;
import helpers.BottomSheetHelper;

public final class FriendFeedLikesClickListener implements View.OnClickListener {
    public final FriendFeedAdapter.TripViewHolder holder;
    public final TripsDataModel trip;

    public FriendFeedLikesClickListener(FriendFeedAdapter.TripViewHolder holder, TripsDataModel trip) {
        this.holder = holder;
        this.trip = trip;
    }

    @Override
    public final void onClick(View view) {
        Context context = holder.adapter.context;
        String tripId = "" + trip.getId();
        int PAGE = 1;
        // likesPage goes back to 1 on every opening, and that value is what loadTripLikes receives
        // for the first load, whatever an earlier sheet left on the holder.
        holder.likesPage = PAGE;

        View dialogView = LayoutInflater.from(context).inflate(R.layout.trip_memory_likes_layout, null);
        holder.bottomSheetDialog = new BottomSheetDialog(context, R.style.BottomSheetDialogThemeTrip);
        holder.bottomSheetDialog.setContentView(dialogView);

        // The lookup comes after setContentView, which is when the Material dialog wraps the
        // content in its design_bottom_sheet frame.
        BottomSheetHelper.configure((FrameLayout) holder.bottomSheetDialog.findViewById(R.id.design_bottom_sheet), false, 3);

        holder.bottomSheetDialog.show();

        RecyclerView recyclerView = dialogView.findViewById(R.id.recyclerView);
        ProgressBar progressBar = dialogView.findViewById(R.id.progressBar);
        TextView noItem = dialogView.findViewById(R.id.noDataTv);

        ArrayList<UserBean> items = new ArrayList<>();
        UserLikesListAdapter adapter = new UserLikesListAdapter(items, context);


        RecyclerViewHelper.setupRecyclerView(context, 1, true, recyclerView, adapter);
        holder.loadTripLikes(context, tripId, progressBar, items, noItem, holder.likesPage, adapter);

        RecyclerView.OnScrollListener scrollListener = new FriendFeedLikesScrollListener2(holder, context, tripId, progressBar, items, noItem, adapter);
        recyclerView.setOnScrollListener(scrollListener);

    }
}
