package com.fenlazo.dralevio.MyAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlazo.dralevio.Adapter.UserLikesListAdapter;
import com.fenlazo.dralevio.Bean.UserBean;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.MemoryAllData;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

import app.callbacks.RecyclerViewHelper;
import app.network.requests.MemoryIdBuilder;
import helpers.BottomSheetHelper;

/**
 * Opens the likes sheet of an explore audio memory at page 1, as the image and video rows do; later
 * pages load as the last liker comes into view.
 */
public final class AudioMemoryLikesClickListener implements View.OnClickListener {
    public final MyExploreFiveAdapter.MemoryAudioViewHolder holder;
    public final MemoryAllData memory;

    public AudioMemoryLikesClickListener(MyExploreFiveAdapter.MemoryAudioViewHolder holder, MemoryAllData memory) {
        this.holder = holder;
        this.memory = memory;
    }

    @Override
    public void onClick(View view) {
        Context context = holder.adapter.context;
        String memoryId = MemoryIdBuilder.buildMemoryId(memory, new StringBuilder(), "");
        holder.sheetPage = 1;
        View sheetView = LayoutInflater.from(context).inflate(R.layout.trip_memory_likes_layout, null);
        holder.likesSheet = new BottomSheetDialog(context, R.style.BottomSheetDialogThemeTrip);
        holder.likesSheet.setContentView(sheetView);
        FrameLayout bottomSheet = holder.likesSheet.findViewById(R.id.design_bottom_sheet);
        BottomSheetHelper.setupBottomSheet(bottomSheet, false, BottomSheetBehavior.STATE_EXPANDED);
        holder.likesSheet.show();
        RecyclerView recyclerView = sheetView.findViewById(R.id.recyclerView);
        ProgressBar progressBar = sheetView.findViewById(R.id.progressBar);
        TextView emptyTv = sheetView.findViewById(R.id.noDataTv);
        ArrayList<UserBean> users = new ArrayList<>();
        UserLikesListAdapter likesAdapter = new UserLikesListAdapter(users, context);
        RecyclerViewHelper.setupRecyclerView(context, LinearLayoutManager.VERTICAL, true, recyclerView, likesAdapter);
        holder.loadMemoryLikes(context, memoryId, progressBar, users, emptyTv, holder.sheetPage, likesAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastRequestedSize = -1;

            @Override
            public void onScrolled(@NonNull RecyclerView list, int dx, int dy) {
                super.onScrolled(list, dx, dy);
                if (MyUtils.isLastItemDisplaying(list) && users.size() != lastRequestedSize) {
                    lastRequestedSize = users.size();
                    holder.sheetPage = holder.sheetPage + 1;
                    holder.loadMemoryLikes(context, memoryId, progressBar, users, emptyTv, holder.sheetPage, likesAdapter);
                }
            }
        });
    }
}
