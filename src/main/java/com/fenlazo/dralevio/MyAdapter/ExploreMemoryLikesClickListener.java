/*
 * Opens a bottom sheet with the users who liked an explore video memory. Each tap inflates a fresh
 * layout, keeps the new dialog on the holder's optionsSheet field, binds an empty user list to a
 * UserLikesListAdapter, asks loadMemoryLikes to fill it, and passes the same list, adapter and
 * views to an ExploreLikesScrollListener3 on the sheet's RecyclerView.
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

public final class ExploreMemoryLikesClickListener implements View.OnClickListener {

    public final MyExploreAdapter.VideoViewHolder holder;
    public final ExploreMemoryBean memory;

    public ExploreMemoryLikesClickListener(MyExploreAdapter.VideoViewHolder holder, ExploreMemoryBean memory) {
        this.holder = holder;
        this.memory = memory;
    }

    @Override
    public final void onClick(View view) {

            Context context = holder.adapter.context;
        String memoryId = "" + memory.getId();
        // Reset to 1 whenever the sheet opens and passed to loadMemoryLikes for the first load, so
        // no value left on the holder from an earlier sheet carries over.
        holder.viewMode = 1;

        View dialogView = LayoutInflater.from(context).inflate(R.layout.trip_memory_likes_layout, null);
        holder.optionsSheet = new BottomSheetDialog(context, R.style.BottomSheetDialogThemeTrip);
        holder.optionsSheet.setContentView(dialogView);

        // Must come after setContentView, which is when the Material dialog wraps the content in
        // its design_bottom_sheet frame.
        BottomSheetHelper.configure((FrameLayout) holder.optionsSheet.findViewById(R.id.design_bottom_sheet), false, 3);
        holder.optionsSheet.show();

        RecyclerView recyclerView = dialogView.findViewById(R.id.recyclerView);
        ProgressBar progressBar = dialogView.findViewById(R.id.progressBar);
        TextView noItem = dialogView.findViewById(R.id.noDataTv);

        ArrayList<UserBean> items = new ArrayList<>();
        UserLikesListAdapter  adapter = new UserLikesListAdapter(items, context);

        RecyclerViewHelper.setupRecyclerView(context, 1, true, recyclerView, adapter);
        holder.loadMemoryLikes(context, memoryId, progressBar, items, noItem, holder.viewMode, adapter);

        RecyclerView.OnScrollListener scrollListener = new ExploreLikesScrollListener3(holder, context, memoryId, progressBar, items, noItem, adapter);
        recyclerView.setOnScrollListener(scrollListener);
    }
}
