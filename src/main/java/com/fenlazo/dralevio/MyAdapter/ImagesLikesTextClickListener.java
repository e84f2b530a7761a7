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

/**
 * Opens the sheet of users who liked an image memory of the grid timeline, loading page 1 and the
 * next pages as the list is scrolled to its end.
 */
public final class ImagesLikesTextClickListener implements View.OnClickListener {
    public final MyTripTimeLineGridAdater2.MemoryImagesViewHolder holder;
    public final TripMemoryBean memoryBean;

    public ImagesLikesTextClickListener(MyTripTimeLineGridAdater2.MemoryImagesViewHolder holder, TripMemoryBean memoryBean) {
        this.holder = holder;
        this.memoryBean = memoryBean;
    }

    @Override
    public final void onClick(View view) {
        Context context = holder.adapter.context;
        String memoryId = memoryBean.getId() + "";
        holder.playbackState = 1;
        View sheetView = LayoutInflater.from(context).inflate(R.layout.trip_memory_likes_layout, null);
        holder.optionsDialog = new BottomSheetDialog(context, R.style.BottomSheetDialogThemeTrip);
        holder.optionsDialog.setContentView(sheetView);
        FrameLayout sheet = holder.optionsDialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(sheet);
        behavior.setHideable(false);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        holder.optionsDialog.show();

        RecyclerView recyclerView = sheetView.findViewById(R.id.recyclerView);
        ProgressBar progressBar = sheetView.findViewById(R.id.progressBar);
        TextView noDataTv = sheetView.findViewById(R.id.noDataTv);
        ArrayList<UserBean> likedUsers = new ArrayList<>();
        UserLikesListAdapter likesAdapter = new UserLikesListAdapter(likedUsers, context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(likesAdapter);
        holder.loadLikes(context, memoryId, progressBar, likedUsers, noDataTv, holder.playbackState, likesAdapter);
        recyclerView.setOnScrollListener(new GridLikesPaginationScrollListener(holder, context, memoryId, progressBar, likedUsers, noDataTv, likesAdapter));
    }
}
