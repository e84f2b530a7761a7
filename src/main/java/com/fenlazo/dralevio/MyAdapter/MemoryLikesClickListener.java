/*
 * Shows the users who liked an experience post in an expanded bottom sheet. On tap it builds the
 * sheet, stores it and a play state on the view holder, and wires an empty list into a new
 * adapter. It then asks the holder to load the first page and attaches a scroll listener that
 * shares the same list, adapter, progress bar and empty-state text. Both the holder's load method
 * and the scroll listener fill that single beans list, so they must keep using the same instance.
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

public final class MemoryLikesClickListener implements View.OnClickListener {
    public final MyExperienceAdapter.AudioViewHolder holder;
    public final MyExperienceFeedModel model;

    public MemoryLikesClickListener(MyExperienceAdapter.AudioViewHolder holder, MyExperienceFeedModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public final void onClick(View v) {
        final Context context = holder.adapter.context;
        String id = model.getId() + "";
        // The holder field is set to 1 and that value goes to the first load; the scroll listener
        // receives the holder itself, so later loads see whatever the holder's field holds then.
        holder.playState = 1;
        View view = LayoutInflater.from(context).inflate(R.layout.trip_memory_likes_layout,null);
        holder.bottomSheet = new BottomSheetDialog(context,R.style.BottomSheetDialogThemeTrip);
        holder.bottomSheet.setContentView(view);
        // The sheet's internal frame is looked up after setContentView so its behavior can be
        // forced expanded and non-hideable, which keeps a swipe from hiding it.
        FrameLayout frameLayout = holder.bottomSheet.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(frameLayout);
        behavior.setHideable(false);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        holder.bottomSheet.show();

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        ProgressBar progressBar = view.findViewById(R.id.progressBar);
        TextView noDataTv = view.findViewById(R.id.noDataTv);

        ArrayList<UserBean> beans = new ArrayList<>();
        UserLikesListAdapter adapter = new UserLikesListAdapter(beans, context);

        // reverseLayout is true, so the first list entry is drawn at the bottom and the list grows
        // upward.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, true));
        recyclerView.setAdapter(adapter);

        holder.loadExperienceLikes(context, id, progressBar, beans, noDataTv, holder.playState,adapter);

        LikesListScrollListener6 scrollListener6 = new LikesListScrollListener6(holder, context, id, progressBar, beans, noDataTv, adapter);
        // setOnScrollListener is the single-listener setter: it replaces any listener set this way
        // instead of adding another.
        recyclerView.setOnScrollListener(scrollListener6);
    }
}
