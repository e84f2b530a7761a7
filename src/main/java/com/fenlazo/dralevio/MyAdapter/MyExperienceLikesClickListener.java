/*
 * Shows the users who liked a video experience in a bottom sheet. The tap resets the holder's
 * playState to 1, builds and shows a new dialog kept on the holder, binds an empty user list to a
 * UserLikesListAdapter, asks loadExperienceLikes to fill it, and gives the same list, adapter and
 * views to an ExperienceLoadMoreListener on the sheet's RecyclerView.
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
import com.fenlazo.dralevio.Model.MyExperienceFeedModel;
import com.fenlazo.dralevio.R;

import java.util.ArrayList;

import app.callbacks.RecyclerViewHelper;
import helpers.BottomSheetHelper;

public final class MyExperienceLikesClickListener implements View.OnClickListener {
    public final MyExperienceAdapter.VideoViewHolder holder;
    public final MyExperienceFeedModel experience;

    public MyExperienceLikesClickListener(MyExperienceAdapter.VideoViewHolder holder, MyExperienceFeedModel experience) {
        this.holder = holder;
        this.experience = experience;
    }

    @Override
    public final void onClick(View view) {
        Context context = holder.adapter.context;
        String postId = "" + experience.getId();
        int POSITION = 1;
        // The local named POSITION only carries the value 1 into playState, which
        // loadExperienceLikes then receives for the first load.
        holder.playState = POSITION;

        View dialogView = LayoutInflater.from(context).inflate(R.layout.trip_memory_likes_layout, null);
        holder.bottomSheet = new BottomSheetDialog(context, R.style.BottomSheetDialogThemeTrip);
        holder.bottomSheet.setContentView(dialogView);

        // Runs after setContentView because the Material dialog creates its design_bottom_sheet
        // frame while wrapping the content.
        BottomSheetHelper.configure((FrameLayout) holder.bottomSheet.findViewById(R.id.design_bottom_sheet), false, 3);
        holder.bottomSheet.show();

        RecyclerView recyclerView = dialogView.findViewById(R.id.recyclerView);
        ProgressBar progressBar = dialogView.findViewById(R.id.progressBar);
        TextView noItem = dialogView.findViewById(R.id.noDataTv);

        // Created fresh on each tap, so each opened sheet starts with no users, and this one list
        // is handed to the adapter, the loader and the scroll listener alike.
        ArrayList<UserBean> items = new ArrayList<>();
        UserLikesListAdapter adapter = new UserLikesListAdapter(items, context);


        RecyclerViewHelper.setupRecyclerView(context, 1, true, recyclerView, adapter);
        holder.loadExperienceLikes(context, postId, progressBar, items, noItem, holder.playState, adapter);

        RecyclerView.OnScrollListener scrollListener = new ExperienceLoadMoreListener(holder, context, postId, progressBar, items, noItem, adapter);
        recyclerView.setOnScrollListener(scrollListener);
    }
}
