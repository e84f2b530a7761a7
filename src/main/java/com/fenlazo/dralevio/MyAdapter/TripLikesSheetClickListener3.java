/*
 * Opens a bottom sheet with the users who liked an explore memory and loads the first page. The
 * click builds the memory id and sets the holder's sheetPage to 1. It creates and shows a new
 * dialog stored in likesSheet and connects a new user list and UserLikesListAdapter to the sheet's
 * RecyclerView. It then loads page one through the holder. The scroll listener receives the same
 * list, views and adapter, so later pages reach the adapter that shows the first. Each click
 * replaces the holder's previous likesSheet.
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
import com.fenlazo.dralevio.Model.ExploreFiveTypes.MemoryAllData;
import com.fenlazo.dralevio.R;

import app.callbacks.RecyclerViewHelper;
import app.network.requests.MemoryIdBuilder;
import helpers.BottomSheetHelper;

import java.util.ArrayList;

public final class TripLikesSheetClickListener3 implements View.OnClickListener {
    public final MyExploreFiveAdapter.MemoryAudioViewHolder adapterHolder;
    public final MemoryAllData memoryData;

    public TripLikesSheetClickListener3(MyExploreFiveAdapter.MemoryAudioViewHolder holder, MemoryAllData memory) {
        this.adapterHolder = holder;
        this.memoryData = memory;
    }

    @Override
    public final void onClick(View v) {
        Context context = adapterHolder.adapter.context;
        String memoryId = MemoryIdBuilder.buildMemoryId(memoryData, new StringBuilder(), "");
        // sheetPage is the page passed to loadMemoryLikes below, so every opened sheet starts at
        // page 1.
        adapterHolder.sheetPage = 1;
        View bottomSheetView = LayoutInflater.from(context).inflate(R.layout.trip_memory_likes_layout, null);
        adapterHolder.likesSheet = new BottomSheetDialog(context, R.style.BottomSheetDialogThemeTrip);
        adapterHolder.likesSheet.setContentView(bottomSheetView);
        // The container looked up here is created by setContentView on the line above, which is
        // why that call must come first.
        FrameLayout bottomSheet = adapterHolder.likesSheet.findViewById(R.id.design_bottom_sheet);
        BottomSheetHelper.configure(bottomSheet, false, 3);
        adapterHolder.likesSheet.show();
        RecyclerView likesRecyclerView = bottomSheetView.findViewById(R.id.recyclerView);
        ProgressBar progressBar = bottomSheetView.findViewById(R.id.progressBar);
        TextView emptyView = bottomSheetView.findViewById(R.id.noDataTv);
        // One list instance is shared by the adapter, the first load and the scroll listener set
        // below.
        ArrayList<UserBean> userList = new ArrayList<>();
        UserLikesListAdapter likesAdapter = new UserLikesListAdapter(userList, context);
        RecyclerViewHelper.setupRecyclerView(context, 1, true, likesRecyclerView, likesAdapter);
        // The first page is requested only after the sheet is shown and the RecyclerView has its
        // adapter.
        adapterHolder.loadMemoryLikes(context, memoryId, progressBar, userList, emptyView, adapterHolder.sheetPage, likesAdapter);
        // Loads further pages of likes when the list reaches its end
        likesRecyclerView.setOnScrollListener(new UserLikesScrollListener2(adapterHolder, context, memoryId, progressBar, userList, emptyView, likesAdapter));
    }
}
