/*
 * Shows the likes of a memory in a bottom sheet when tapped. It builds and expands the dialog,
 * wires an empty list to a UserLikesListAdapter, has the holder load the first page, and then
 * attaches an ExplorePaginationListener for scrolling. The same list, progress bar, empty view and
 * adapter objects go to both the first load and the listener, so both work on one list.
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
import com.fenlazo.dralevio.Model.TripMemoryBean;
import com.fenlazo.dralevio.R;

import java.util.ArrayList;

public final class MemoryLikesClickListener2 implements View.OnClickListener {
    public final NewMyExploreAdapter.VideoViewHolder holder;
    public final TripMemoryBean memory;

    @Override
    public final void onClick(View view) {
        NewMyExploreAdapter exploreAdapter = this.holder.adapter;
        Context context = exploreAdapter.context;
        String memoryId = "" + this.memory.getId() + "";
        // The page resets to 1 on every opening, so a reopened sheet starts from the first page
        // instead of where the last one stopped.
        holder.page = 1;
        View numberPickerView = LayoutInflater.from(context).inflate(R.layout.trip_memory_likes_layout, null);
        // The dialog is stored on the holder, replacing any dialog from an earlier tap.
        holder.bottomSheet = new BottomSheetDialog(context, R.style.BottomSheetDialogThemeTrip);
        holder.bottomSheet.setContentView(numberPickerView);
        // This frame belongs to the dialog's own wrapper layout, so the lookup works only after
        // setContentView. Setting STATE_EXPANDED before show makes the sheet open fully.
        FrameLayout bottomSheet = (FrameLayout)holder.bottomSheet.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior.from(bottomSheet).setSkipCollapsed(false);
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        holder.bottomSheet.show();
        RecyclerView recyclerView = (RecyclerView)numberPickerView.findViewById(R.id.recyclerView);
        ProgressBar progressBar = (ProgressBar)numberPickerView.findViewById(R.id.progressBar);
        TextView empty = (TextView)numberPickerView.findViewById(R.id.noDataTv);
        ArrayList<UserBean> tagedList = new ArrayList<>();
        UserLikesListAdapter adapter = new UserLikesListAdapter(tagedList, context);
        // The third argument, true, reverses the layout so items stack
        // from the bottom.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, true));
        recyclerView.setAdapter(adapter);
        // holder.page was just set to 1, so this call requests the first page into the empty list.
        holder.loadLikes(context, memoryId, progressBar, tagedList, empty, holder.page, adapter);
        ExplorePaginationListener listener = new ExplorePaginationListener( holder ,context, memoryId, progressBar, tagedList, empty, adapter);
        // setOnScrollListener keeps a single listener, replacing any earlier one on this
        // RecyclerView.
        recyclerView.setOnScrollListener(listener);
    }

    public MemoryLikesClickListener2(NewMyExploreAdapter.VideoViewHolder holder, TripMemoryBean memory) {
        this.holder = holder;
        this.memory = memory;
    }
}
