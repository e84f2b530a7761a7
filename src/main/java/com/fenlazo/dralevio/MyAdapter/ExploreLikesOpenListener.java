/*
 * On click, opens a bottom sheet listing who liked one explore memory, and loads that list page by
 * page. Each click creates a fresh sheet and counter and stores both in the holder. An empty list,
 * shared with a likes adapter, is filled by the holder's loadMemoryLikes. The scroll listener gets
 * the same list, adapter, progress bar and empty-state text view, so it works on what the first
 * load filled.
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
import com.fenlazo.dralevio.Bean.ExploreMemoryBean;
import com.fenlazo.dralevio.Bean.UserBean;
import com.fenlazo.dralevio.R;

import java.util.ArrayList;

import app.callbacks.RecyclerViewHelper;
import helpers.BottomSheetHelper;

// Listener for ImageViewHolder
public final class ExploreLikesOpenListener implements View.OnClickListener {
    public final MyExploreAdapter.ImageViewHolder holder;
    public final ExploreMemoryBean memory;

    public ExploreLikesOpenListener(MyExploreAdapter.ImageViewHolder holder, ExploreMemoryBean memory) {
        this.holder = holder;
        this.memory = memory;
    }

    @Override
    public final void onClick(View v) {

        Context context = holder.adapter.context;
        String memoryId = "" + memory.getId();

        // This is set back to 1 on every open and passed to loadMemoryLikes, so a value left by an
        // earlier sheet does not carry over.
        holder.viewMode = 1;

        View optionsView = LayoutInflater.from(context).inflate(R.layout.trip_memory_likes_layout, null);
        holder.optionsSheet = new BottomSheetDialog(context, R.style.BottomSheetDialogThemeTrip);
        holder.optionsSheet.setContentView(optionsView);

        // design_bottom_sheet is the frame that Material's BottomSheetDialog wraps its content in.
        // That is why it is looked up after setContentView and set up before show().
        BottomSheetHelper.setupBottomSheet((FrameLayout) holder.optionsSheet.findViewById(R.id.design_bottom_sheet), false, 3);
        holder.optionsSheet.show();
        RecyclerView recyclerView = optionsView.findViewById(R.id.recyclerView);
        ProgressBar progressBar = optionsView.findViewById(R.id.progressBar);
        TextView noDataTv = optionsView.findViewById(R.id.noDataTv);

        ArrayList<UserBean> itemList = new ArrayList<>();
        UserLikesListAdapter itemAdapter = new UserLikesListAdapter(itemList, context);
        RecyclerViewHelper.setupRecyclerView(context, 1, true, recyclerView, itemAdapter);

        holder.loadMemoryLikes(context, memoryId, progressBar, itemList, noDataTv, holder.viewMode, itemAdapter);

        // scroll listener for pagination
        ExploreLoadMoreScrollListener scrollListener = new ExploreLoadMoreScrollListener(holder, context, memoryId, progressBar, itemList, noDataTv, itemAdapter);
        // setOnScrollListener keeps a single listener, replacing any set earlier on this
        // RecyclerView.
        recyclerView.setOnScrollListener(scrollListener);
    }
}
