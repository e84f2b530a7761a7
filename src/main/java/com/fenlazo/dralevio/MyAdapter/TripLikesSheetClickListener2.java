/*
 * Opens a bottom sheet that lists the users who liked an explore trip. The sheet, its progress
 * bar, its empty-state text and a fresh UserLikesListAdapter are wired together. The holder's
 * loadTripLikes then loads the first batch. An ExploreScrollListener on the list keeps loading on
 * scroll. The new sheet is stored on holder.optionsSheet, and holder.viewMode is set before the
 * first load.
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

import java.util.ArrayList;

import helpers.BottomSheetHelper;
import app.callbacks.RecyclerViewHelper;

public final class TripLikesSheetClickListener2 implements View.OnClickListener {
    public final MyExploreAdapter.TripViewHolder holder;
    public final ExploreTripBean trip;

    public TripLikesSheetClickListener2(MyExploreAdapter.TripViewHolder holder, ExploreTripBean trip) {
        this.holder = holder;
        this.trip = trip;
    }

    @Override
    public final void onClick(View v) {

        Context mContext = holder.adapter.context;
        // The trip id is turned into a String because both loadTripLikes and the scroll listener
        // take it as text.
        String id = "" + trip.getId();
        // viewMode is set to 1 before loadTripLikes, because its current value is passed into that
        // call.
        holder.viewMode = 1;
        // here we fetch likes

        View sheetView2 = LayoutInflater.from(mContext).inflate(R.layout.trip_memory_likes_layout, null);
        // A new dialog is created on every click and replaces any earlier one in
        // holder.optionsSheet.
        holder.optionsSheet = new BottomSheetDialog(mContext, R.style.BottomSheetDialogThemeTrip);
        holder.optionsSheet.setContentView(sheetView2);

        // design_bottom_sheet is the Material library's container inside the dialog, and it is
        // found only after setContentView. BottomSheetHelper.configure then adjusts it.
        FrameLayout bottomSheet = holder.optionsSheet.findViewById(R.id.design_bottom_sheet);
        BottomSheetHelper.configure(bottomSheet, false, 3);
        holder.optionsSheet.show();

        RecyclerView recyclerView = sheetView2.findViewById(R.id.recyclerView);
        ProgressBar progressBar = sheetView2.findViewById(R.id.progressBar);
        TextView empty = sheetView2.findViewById(R.id.noDataTv);

        // One list instance is shared by the adapter, the first load and the scroll listener, so
        // all three work on the same backing list.
        ArrayList<UserBean> likelist = new ArrayList<>();
        UserLikesListAdapter adapter = new UserLikesListAdapter(likelist, mContext);

        RecyclerViewHelper.setupRecyclerView(mContext, 1, true, recyclerView, adapter);

        holder.loadTripLikes(mContext, id, progressBar, likelist, empty, holder.viewMode, adapter);
        ExploreScrollListener scrollListener = new ExploreScrollListener(holder, mContext, id, progressBar, likelist, empty, adapter);
        // setOnScrollListener keeps a single listener, so it replaces any one set earlier on this
        // RecyclerView.
        recyclerView.setOnScrollListener(scrollListener);


    }
}
