/*
 * Shows a bottom sheet listing the users who liked a trip in the trending list, loaded page by
 * page. Each tap resets the holder's page to 1, then builds a fresh dialog, an empty list and an
 * adapter. It loads the first page through the holder and installs a scroll listener that shares
 * the same list, views and adapter. The holder keeps the dialog and page number, so this listener
 * and the scroll listener share that state.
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
import com.fenlazo.dralevio.Bean.ExploreTripBean;
import com.fenlazo.dralevio.Bean.UserBean;
import com.fenlazo.dralevio.R;

import app.callbacks.RecyclerViewHelper;
import helpers.BottomSheetHelper;

import java.util.ArrayList;

public final class ShowTripLikesClickListener implements View.OnClickListener {
    private final MyTrendingAdapter.TripViewHolder holder;
    private final ExploreTripBean tripBean;

    public ShowTripLikesClickListener(MyTrendingAdapter.TripViewHolder holder, ExploreTripBean tripBean) {
        this.holder = holder;
        this.tripBean = tripBean;
    }

    @Override
    public final void onClick(View v) {
        String tripId = "" + tripBean.getId();
        // Reset before the first load, so a later tap starts again at page 1 instead of continuing
        // from where the previous sheet stopped.
        holder.likesPage = 1;

        Context context = holder.adapter.context;
        View dialogView = LayoutInflater.from(context).inflate(R.layout.trip_memory_likes_layout, null);
        // Stored in the holder, replacing any sheet from an earlier tap.
        holder.bottomSheet = new BottomSheetDialog(context, R.style.BottomSheetDialogThemeTrip);
        holder.bottomSheet.setContentView(dialogView);

        FrameLayout bottomSheetInternal = holder.bottomSheet.findViewById(R.id.design_bottom_sheet);
        // The internal frame is looked up after setContentView, and the helper applies its
        // behaviour settings to it.
        BottomSheetHelper.applyBehavior(bottomSheetInternal, false, 3);

        holder.bottomSheet.show();

        RecyclerView recyclerView = dialogView.findViewById(R.id.recyclerView);
        ProgressBar progressBar = dialogView.findViewById(R.id.progressBar);
        TextView noDataTv = dialogView.findViewById(R.id.noDataTv);

        // The list starts empty. The adapter holds this same list object, so whatever loadLikes
        // adds is what the adapter shows.
        ArrayList<UserBean> likesList = new ArrayList<>();
        UserLikesListAdapter earningListRecyclerAdapter = new UserLikesListAdapter(likesList, context);
        RecyclerViewHelper.setupRecyclerView(context, 1, true, recyclerView, earningListRecyclerAdapter);

        holder.loadLikes(context, tripId, progressBar, likesList, noDataTv, holder.likesPage, earningListRecyclerAdapter);

        // Gets the same list, views and adapter as the first load, so further pages land in this
        // sheet rather than a new one.
        recyclerView.setOnScrollListener(new TrendingPageScrollListener(holder, context, tripId, progressBar, likesList, noDataTv, earningListRecyclerAdapter));
    }
}
