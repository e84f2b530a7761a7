package com.fenlazo.dralevio.MyAdapter;

import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlazo.dralevio.Adapter.UserLikesListAdapter;
import com.fenlazo.dralevio.Bean.UserBean;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.List;

/**
 * Loads the next page of the likes sheet of an explore memory images row each time the
 * last liker is shown; the row keeps the page number.
 */
public final class MemoryImagesScrollListener extends RecyclerView.OnScrollListener {
    private int lastRequestedSize = -1;
    public final MyExploreFiveAdapter.MemoryImagesViewHolder holder;
    public final Context context;
    public final String memoryId;
    public final ProgressBar progressBar;
    public final List<UserBean> users;
    public final TextView emptyTv;
    public final UserLikesListAdapter likesAdapter;

    public MemoryImagesScrollListener(MyExploreFiveAdapter.MemoryImagesViewHolder holder, Context context, String memoryId, ProgressBar progressBar,
                    List<UserBean> users, TextView emptyTv, UserLikesListAdapter likesAdapter) {
        this.holder = holder;
        this.context = context;
        this.memoryId = memoryId;
        this.progressBar = progressBar;
        this.users = users;
        this.emptyTv = emptyTv;
        this.likesAdapter = likesAdapter;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (MyUtils.isLastItemDisplaying(recyclerView) && users.size() != lastRequestedSize) {
            lastRequestedSize = users.size();
            holder.sheetPage = holder.sheetPage + 1;
            holder.loadMemoryLikes(context, memoryId, progressBar, users, emptyTv, holder.sheetPage, likesAdapter);
        }
    }
}
