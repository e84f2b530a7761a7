/*
 * Opens a bottom sheet listing who liked a trending audio memory. It resets the holder's likesPage
 * to 1 and creates a dialog stored on the holder. It then wires a likes adapter to a new list,
 * loads the first page, and attaches a scroll listener for further pages. likesPage on the holder
 * is the page state shared with the scroll listener.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.fenlazo.dralevio.Adapter.UserLikesListAdapter;
import com.fenlazo.dralevio.Bean.ExploreMemoryBean;
import com.fenlazo.dralevio.Bean.UserBean;
import com.fenlazo.dralevio.R;

import app.callbacks.RecyclerViewHelper;
import helpers.BottomSheetHelper;

import java.util.ArrayList;

public final class TrendingLikesClickListener2 implements View.OnClickListener {
    public final MyTrendingAdapter.MemoryAudioViewHolder holder;
    public final ExploreMemoryBean memoryBean;

    public TrendingLikesClickListener2(MyTrendingAdapter.MemoryAudioViewHolder memoryAudioViewHolder, ExploreMemoryBean exploreMemoryBean) {
        this.holder = memoryAudioViewHolder;
        this.memoryBean = exploreMemoryBean;
    }

    @Override
    public final void onClick(View view) {
        final MyTrendingAdapter.MemoryAudioViewHolder memoryAudioViewHolder = this.holder;
        Context context = memoryAudioViewHolder.adapter.context;
        // Unlike the timeline listeners, the id comes straight from getId with "" +, with no
        // helper involved.
        final String memoryId = "" + this.memoryBean.getId();
        // Setting likesPage to 1 on each click makes a reopened sheet start from the first page,
        // not the page last reached.
        memoryAudioViewHolder.likesPage = 1;
        View sheetView = LayoutInflater.from(context).inflate(R.layout.trip_memory_likes_layout, (ViewGroup) null);
        // The dialog reference is stored on the holder, replacing any earlier one.
        memoryAudioViewHolder.bottomSheet = new BottomSheetDialog(context, R.style.BottomSheetDialogThemeTrip);
        memoryAudioViewHolder.bottomSheet.setContentView(sheetView);
        // The container is fetched after setContentView, which is when the dialog wraps the
        // content inside it.
        BottomSheetHelper.configure((FrameLayout) memoryAudioViewHolder.bottomSheet.findViewById(R.id.design_bottom_sheet), false, 3);
        memoryAudioViewHolder.bottomSheet.show();
        RecyclerView recyclerView = (RecyclerView) sheetView.findViewById(R.id.recyclerView);
        final ProgressBar progressBar = (ProgressBar) sheetView.findViewById(R.id.progressBar);
        final TextView textView = (TextView) sheetView.findViewById(R.id.noDataTv);
        // This list is shared by the adapter, the first load and the scroll listener, so users
        // added by any load appear in this sheet.
        final ArrayList<UserBean> likedUsers = new ArrayList<>();
        final UserLikesListAdapter userLikesListAdapter = new UserLikesListAdapter(likedUsers, context);
        RecyclerViewHelper.setupRecyclerView(context, 1, true, recyclerView, userLikesListAdapter);
        memoryAudioViewHolder.loadLikes(context, memoryId, progressBar, likedUsers, textView, memoryAudioViewHolder.likesPage, userLikesListAdapter);
        // The scroll listener is attached after the first load starts and reuses the same id,
        // views, list and adapter for later pages.
        recyclerView.setOnScrollListener(new TrendingScrollListener(memoryAudioViewHolder, context, memoryId, progressBar, likedUsers, textView, userLikesListAdapter));
    }
}
