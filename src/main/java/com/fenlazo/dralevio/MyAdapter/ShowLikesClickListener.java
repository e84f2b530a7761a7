/*
 * Opens a bottom sheet listing the users who liked an experience post in MyExperienceAdapter2 and
 * loads them page by page. The click resets the holder's repeatMode page counter to 1, inflates
 * and shows the sheet, and wires an empty UserBean list to a UserLikesListAdapter. It then fetches
 * page 1 through the holder's fetchLikes and installs a scroll listener that requests later pages.
 * The list, adapter, progress bar and empty view are shared by the fetch and the scroll listener,
 * so every page lands in the same list.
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

// Open the "people who liked this post" bottom sheet and kick off liker loading.
public final class ShowLikesClickListener implements View.OnClickListener {
    public final MyExperienceFeedModel experience;
    public final MyExperienceAdapter2.AudioViewHolder holder;

    public ShowLikesClickListener(MyExperienceAdapter2.AudioViewHolder holder, MyExperienceFeedModel experience) {
        this.holder = holder;
        this.experience = experience;
    }

    @Override
    public final void onClick(View v) {
        Context context = holder.adapter.context;
        String memoryId = "" + this.experience.getId();
        // Reset on every click, so reopening the sheet starts again from the first page instead of
        // where the previous sheet stopped.
        holder.repeatMode = 1;
        View contentView = LayoutInflater.from(context).inflate(R.layout.trip_memory_likes_layout, null);
        // The new dialog is kept on the holder, replacing any earlier one.
        holder.bottomSheet = new BottomSheetDialog(context, R.style.BottomSheetDialogThemeTrip);
        holder.bottomSheet.setContentView(contentView);
        helpers.BottomSheetHelper.setup((FrameLayout) holder.bottomSheet.findViewById(R.id.design_bottom_sheet), false, 3);
        holder.bottomSheet.show();

        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);
        ProgressBar progressBar = contentView.findViewById(R.id.progressBar);
        TextView emptyView = contentView.findViewById(R.id.noDataTv);
        ArrayList<UserBean> userBeans = new ArrayList<>();
        UserLikesListAdapter likesAdapter = new UserLikesListAdapter(userBeans, context);

        app.callbacks.RecyclerViewHelper.setupRecyclerView(context, 1, true, recyclerView, likesAdapter);
        holder.fetchLikes(context, memoryId, progressBar, userBeans, emptyView, holder.repeatMode, likesAdapter);
        recyclerView.setOnScrollListener(new ExperienceLikesScrollListener(
                holder, context, memoryId, progressBar, userBeans, emptyView, likesAdapter));
    }
}
