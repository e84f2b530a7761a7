/*
 * Opens a bottom sheet of the users who liked an image experience post. Each tap inflates a fresh
 * layout, stores the new BottomSheetDialog on the holder's bottomSheet field, and shares one empty
 * user list between a UserLikesListAdapter, the holder's fetchLikes call and an
 * ExperienceTwoLoadMoreListener attached to the sheet's RecyclerView.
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

public final class MyExperienceAdapter2LikesClickListener implements View.OnClickListener {
    public final MyExperienceAdapter2.ImageViewHolder holder;
    public final MyExperienceFeedModel experience;

    public MyExperienceAdapter2LikesClickListener(MyExperienceAdapter2.ImageViewHolder holder, MyExperienceFeedModel experience) {
        this.holder = holder;
        this.experience = experience;
    }

    @Override
    public final void onClick(View view) {
        Context context = holder.adapter.context;
        String postId = "" + experience.getId();


        // Set to 1 before each opening and passed to fetchLikes for the first load; because it
        // lives on the holder, it replaces whatever an earlier sheet left there.
        holder.repeatMode = 1;

        View dialogView = LayoutInflater.from(context).inflate(R.layout.trip_memory_likes_layout, null);
        holder.bottomSheet = new BottomSheetDialog(context, R.style.BottomSheetDialogThemeTrip);
        holder.bottomSheet.setContentView(dialogView);

        // Must follow setContentView, since the design_bottom_sheet frame is created when the
        // dialog wraps its content.
        BottomSheetHelper.configure((FrameLayout) holder.bottomSheet.findViewById(R.id.design_bottom_sheet), false, 3);
        holder.bottomSheet.show();

        RecyclerView recyclerView = dialogView.findViewById(R.id.recyclerView);
        ProgressBar progressBar = dialogView.findViewById(R.id.progressBar);
        TextView noItem = dialogView.findViewById(R.id.noDataTv);

        // A new list on every tap, so users from an earlier sheet never mix into this one.
        ArrayList<UserBean> items = new ArrayList<>();
        UserLikesListAdapter adapter = new UserLikesListAdapter(items, context);


        RecyclerViewHelper.setupRecyclerView(context, 1, true, recyclerView, adapter);
        holder.fetchLikes(context, postId, progressBar, items, noItem, holder.repeatMode, adapter);

        RecyclerView.OnScrollListener scrollListener = new ExperienceTwoLoadMoreListener(holder, context, postId,progressBar, items,noItem, adapter);
        recyclerView.setOnScrollListener(scrollListener);
    }
}
