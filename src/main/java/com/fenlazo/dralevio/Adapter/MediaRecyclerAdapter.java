package com.fenlazo.dralevio.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.fenlazo.dralevio.Model.MuseModel;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.PlayerViewHolder;

import java.util.List;

/**
 * Rows of an ExoPlayerRecyclerView: one PlayerViewHolder per muse post. from names the feed the
 * list is shown in (e.g. "Friends", "Explore", "Trending"); the holder shows its play icon only
 * on those feeds.
 */
public class MediaRecyclerAdapter extends RecyclerView.Adapter<PlayerViewHolder> {
    public final List<MuseModel> mediaObjects;
    public final RequestManager requestManager;
    public final Context context;
    public final String from;

    public MediaRecyclerAdapter(List<MuseModel> mediaObjects, RequestManager requestManager, Context context) {
        this(mediaObjects, requestManager, context, "");
    }

    public MediaRecyclerAdapter(List<MuseModel> mediaObjects, RequestManager requestManager, Context context, String from) {
        this.mediaObjects = mediaObjects;
        this.requestManager = requestManager;
        this.context = context;
        this.from = from;
    }

    @NonNull
    @Override
    public PlayerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PlayerViewHolder(LayoutInflater.from(context).inflate(R.layout.muse_pager_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PlayerViewHolder holder, int position) {
        holder.setFrom(from);
        holder.onBind(mediaObjects.get(position), requestManager, context);
    }

    @Override
    public int getItemCount() {
        return mediaObjects.size();
    }
}
