/*
 * On tap, opens an expanded bottom sheet listing the users who liked an image memory. The list is
 * a RecyclerView backed by a UserLikesListAdapter over an initially empty list, and the first page
 * is requested through holder.loadExperienceLikes. Later pages come from a LikesListScrollListener
 * that shares the same list, adapter, progress bar and empty-text view. The page number lives in
 * holder.sliderMode, which this listener sets to 1 and the scroll listener increments. Every tap
 * builds a new dialog and stores it in holder.bottomSheet, replacing the earlier reference.
 */
package com.fenlazo.dralevio.Hangout;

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
import com.fenlazo.dralevio.Bean.HangoutMemory;
import com.fenlazo.dralevio.Bean.UserBean;
import com.fenlazo.dralevio.R;

import helpers.BottomSheetHelper;

import app.callbacks.RecyclerViewHelper;

import java.util.ArrayList;

public final class LikesListClickListener implements View.OnClickListener {
    public final HangoutMemoryAdapter.ImageViewHolder holder;
    public final HangoutMemory memory;

    public LikesListClickListener(HangoutMemoryAdapter.ImageViewHolder imageViewHolder, HangoutMemory hangoutMemory) {
        this.holder = imageViewHolder;
        this.memory = hangoutMemory;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HangoutMemoryAdapter.ImageViewHolder imageViewHolder = this.holder;
        HangoutMemory hangoutMemory = this.memory;
        Context context = imageViewHolder.adapter.context;
        String memoryId = "" + hangoutMemory.getId();
        // Resetting the page counter to 1 makes each opening start from the first page, even if an
        // earlier sheet had scrolled to page 3.
        imageViewHolder.sliderMode = 1;
        View inflate = LayoutInflater.from(context).inflate(R.layout.trip_memory_likes_layout, null);
        // The dialog is kept on the holder so other code of the holder can reach the sheet
        // currently on screen.
        imageViewHolder.bottomSheet = new BottomSheetDialog(context, R.style.BottomSheetDialogThemeTrip);
        imageViewHolder.bottomSheet.setContentView(inflate);
        // The design_bottom_sheet container only exists once setContentView has run, so this call
        // has to come after it. The sheet is configured to open in STATE_EXPANDED.
        BottomSheetHelper.configureBottomSheet((FrameLayout) imageViewHolder.bottomSheet.findViewById(R.id.design_bottom_sheet), false, BottomSheetBehavior.STATE_EXPANDED);
        // The sheet is shown before any data is loaded, and the progress bar and empty-text view
        // are handed to the loader to reflect the request's outcome.
        imageViewHolder.bottomSheet.show();
        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.recyclerView);
        ProgressBar progressBar = (ProgressBar) inflate.findViewById(R.id.progressBar);
        TextView textView = (TextView) inflate.findViewById(R.id.noDataTv);
        // This single list instance goes to the adapter, to the first load and to the scroll
        // listener, whose paging check reads its size.
        ArrayList<UserBean> arrayList = new ArrayList<>();
        UserLikesListAdapter userLikesListAdapter = new UserLikesListAdapter(arrayList, context);
        RecyclerViewHelper.setupRecyclerView(context, 1, true, recyclerView, userLikesListAdapter);
        // The page passed is sliderMode, which is 1 at this point.
        imageViewHolder.loadExperienceLikes(context, memoryId, progressBar, arrayList, textView, imageViewHolder.sliderMode, userLikesListAdapter);
        // loads the next page of likes when the list is scrolled to its end
        LikesListScrollListener scrollListener = new LikesListScrollListener(imageViewHolder, context, memoryId, progressBar, arrayList, textView, userLikesListAdapter);
        // setOnScrollListener replaces any listener already on this RecyclerView instead of adding
        // one, unlike addOnScrollListener.
        recyclerView.setOnScrollListener(scrollListener);
    }
}
