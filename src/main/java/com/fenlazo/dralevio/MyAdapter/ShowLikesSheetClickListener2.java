/*
 * Opens a bottom sheet that lists the users who liked an experience post. The sheet starts
 * expanded and cannot be swiped away. One fresh list and adapter are created per click and shared
 * by the first load and by the scroll listener for later pages. So every page lands in the same
 * list the sheet shows.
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
import com.fenlazo.dralevio.Model.MyExperienceFeedModel;
import com.fenlazo.dralevio.R;

import java.util.ArrayList;

public final class ShowLikesSheetClickListener2 implements View.OnClickListener {
    public final MyExperienceFeedModel experienceModel;
    public final MyExperienceAdapter.ImageViewHolder holder;

    public ShowLikesSheetClickListener2(MyExperienceAdapter.ImageViewHolder imageViewHolder, MyExperienceFeedModel myExperienceFeedModel) {
        this.holder = imageViewHolder;
        this.experienceModel = myExperienceFeedModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MyExperienceAdapter.ImageViewHolder imageViewHolder = this.holder;
        Context context = imageViewHolder.adapter.context;
        // The post id is turned into text for the loaders, so 12 becomes "12".
        String id = "" + this.experienceModel.getId();
        // Reset to 1 on each opening, then passed to the first load call.
        imageViewHolder.playState = 1;
        View sheetView = LayoutInflater.from(context).inflate(R.layout.trip_memory_likes_layout, null);
        // A new dialog is created on each click and stored on the holder, replacing any earlier
        // reference.
        imageViewHolder.bottomSheet = new BottomSheetDialog(context, R.style.BottomSheetDialogThemeTrip);
        imageViewHolder.bottomSheet.setContentView(sheetView);
        // design_bottom_sheet is the frame that Material's BottomSheetDialog wraps its content in,
        // and its behavior controls how the sheet is dragged and shown.
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from((FrameLayout) imageViewHolder.bottomSheet.findViewById(R.id.design_bottom_sheet));
        // Not hideable, so dragging down cannot dismiss the sheet through the behavior.
        behavior.setHideable(false);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        imageViewHolder.bottomSheet.show();
        RecyclerView recyclerView = (RecyclerView) sheetView.findViewById(R.id.recyclerView);
        ProgressBar progressBar = (ProgressBar) sheetView.findViewById(R.id.progressBar);
        TextView textView = (TextView) sheetView.findViewById(R.id.noDataTv);
        // A fresh list per opening keeps likes from an earlier opening out of this sheet.
        ArrayList<UserBean> likesList = new ArrayList<>();
        UserLikesListAdapter userLikesListAdapter = new UserLikesListAdapter(likesList, context);
        // reverseLayout true lays items out from the bottom upward.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, true));
        recyclerView.setAdapter(userLikesListAdapter);
        // Fetches the first page into likesList for the adapter created above.
        imageViewHolder.loadExperienceLikes(context, id, progressBar, likesList, textView, imageViewHolder.playState, userLikesListAdapter);
        // The listener gets the same list, adapter and views, so later pages go to the same sheet.
        LikesScrollListener22 likesScrollListener2 = new LikesScrollListener22(imageViewHolder, context, id, progressBar, likesList, textView, userLikesListAdapter);
        // setOnScrollListener replaces any listener the RecyclerView had before.
        recyclerView.setOnScrollListener(likesScrollListener2);
    }
}
