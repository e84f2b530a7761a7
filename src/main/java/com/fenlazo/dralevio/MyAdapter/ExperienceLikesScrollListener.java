package com.fenlazo.dralevio.MyAdapter;

import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlazo.dralevio.Adapter.UserLikesListAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Loads further pages of likes for an experience audio post as its likes list reaches the end.
 */
public final class ExperienceLikesScrollListener extends RecyclerView.OnScrollListener {
    private int lastRequestedSize = -1;
    public final Context context;
    public final List list;
    public final ProgressBar progress;
    public final UserLikesListAdapter userLikesAdapter;
    public final String userLikesUrl;
    public final MyExperienceAdapter2.AudioViewHolder holder;
    public final TextView likesTextView;

    public ExperienceLikesScrollListener(MyExperienceAdapter2.AudioViewHolder audioViewHolder, Context context, String userLikesUrl, ProgressBar progressBar, ArrayList arrayList, TextView textView, UserLikesListAdapter userLikesListAdapter) {
        this.holder = audioViewHolder;
        this.context = context;
        this.userLikesUrl = userLikesUrl;
        this.progress = progressBar;
        this.list = arrayList;
        this.likesTextView = textView;
        this.userLikesAdapter = userLikesListAdapter;
    }

    @Override
    public final void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
        // Load the next page of likes once the last item is on screen
        if (MyUtils.isLastItemDisplaying(recyclerView) && this.list.size() != lastRequestedSize) {
            lastRequestedSize = this.list.size();
            MyExperienceAdapter2.AudioViewHolder audioViewHolder = this.holder;
            // The holder's page is raised before the fetch and the new value is sent, so page 3
            // requests page 4. It advances again only once that page has grown the list.
            audioViewHolder.repeatMode = audioViewHolder.repeatMode + 1;
            this.holder.fetchLikes(this.context, this.userLikesUrl, this.progress, this.list, this.likesTextView, this.holder.repeatMode, this.userLikesAdapter);
        }
        super.onScrolled(recyclerView, dx, dy);
    }
}
