/*
 * Opens a bottom sheet that lists the users who liked an experience in a video row. The sheet, its
 * progress bar, its empty-state text and a fresh UserLikesListAdapter are wired together. The
 * holder's fetchLikes then loads the first batch. A LikesListScrollListener attached to the list
 * keeps loading as the user scrolls. The new sheet is stored on holder.bottomSheet, and
 * holder.repeatMode is set before the first fetch.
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

import helpers.BottomSheetHelper;
import app.callbacks.RecyclerViewHelper;

public final class ExperienceLikesSheetClickListener implements View.OnClickListener {
    public final MyExperienceAdapter2.VideoViewHolder holder;
    public final MyExperienceFeedModel experience;

    public ExperienceLikesSheetClickListener(MyExperienceAdapter2.VideoViewHolder holder, MyExperienceFeedModel experience) {
        this.holder = holder;
        this.experience = experience;
    }

    @Override
    public final void onClick(View v) {

        Context mContext = holder.adapter.context;
        // The numeric id is turned into a String because both fetchLikes and the scroll listener
        // take the id as text.
        String id = "" + experience.getId();
        // repeatMode is set to 1 before fetchLikes is called, because its current value is passed
        // into that call.
        holder.repeatMode = 1;
        // here we fetch likes

        View sheetView2 = LayoutInflater.from(mContext).inflate(R.layout.trip_memory_likes_layout, null);
        // A new dialog is built on every click and replaces any earlier one in holder.bottomSheet.
        holder.bottomSheet = new BottomSheetDialog(mContext, R.style.BottomSheetDialogThemeTrip);
        holder.bottomSheet.setContentView(sheetView2);

        // design_bottom_sheet is the Material library's own container inside the dialog, and it
        // exists only once setContentView has run. That container is what
        // BottomSheetHelper.configure adjusts.
        FrameLayout bottomSheet = holder.bottomSheet.findViewById(R.id.design_bottom_sheet);
        BottomSheetHelper.configure(bottomSheet, false, 3);
        holder.bottomSheet.show();

        RecyclerView recyclerView = sheetView2.findViewById(R.id.recyclerView);
        ProgressBar progressBar = sheetView2.findViewById(R.id.progressBar);
        TextView emptyView = sheetView2.findViewById(R.id.noDataTv);

        // This one list instance is shared by the adapter, the first fetch and the scroll
        // listener, so all three read and write the same backing list.
        ArrayList<UserBean> likelist = new ArrayList<>();
        UserLikesListAdapter adapter = new UserLikesListAdapter(likelist, mContext);

        RecyclerViewHelper.setupRecyclerView(mContext, 1, true, recyclerView, adapter);

        holder.fetchLikes(mContext, id, progressBar, likelist, emptyView, holder.repeatMode, adapter);
        final LikesListScrollListener scrollListener = new LikesListScrollListener(holder, mContext, id, progressBar, likelist, emptyView, adapter);
        // setOnScrollListener keeps a single listener, so it replaces any one set earlier on this
        // RecyclerView.
        recyclerView.setOnScrollListener(scrollListener);


    }
}
