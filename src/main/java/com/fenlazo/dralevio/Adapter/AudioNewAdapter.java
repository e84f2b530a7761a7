/*
 * Shows one row per string in items with only the audio icon loaded through Glide. Nothing from
 * the strings is displayed, and taps are not handled.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenlazo.dralevio.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class AudioNewAdapter extends RecyclerView.Adapter<com.fenlazo.dralevio.Adapter.AudioNewAdapter.AudioNewViewHolder> {
    /**
     * Read only for its size, which sets how many rows appear.
     */
    public List<String> items;
    public Context context;

    public AudioNewAdapter(List<String> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    @NotNull
    public com.fenlazo.dralevio.Adapter.AudioNewAdapter.AudioNewViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.audio_adapter_layout, parent, false);
        return new com.fenlazo.dralevio.Adapter.AudioNewAdapter.AudioNewViewHolder(view);
    }

    @Override
    public void onBindViewHolder( com.fenlazo.dralevio.Adapter.AudioNewAdapter.AudioNewViewHolder holder, final int position) {
        try {
            // Any Glide exception, for example when the context's activity is already destroyed,
            // is swallowed, and the icon stays blank.
            Glide.with(context).load(R.drawable.ic_audio).into(holder.checkImage);
        } catch (Exception e) {
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Static nested class, so it keeps no reference to the adapter.
     */
    public static final class AudioNewViewHolder extends RecyclerView.ViewHolder {
        public ImageView checkImage;

        public AudioNewViewHolder(View itemView) {
            super(itemView);
            TextView nameText = (TextView) itemView.findViewById(R.id.name);
            checkImage = itemView.findViewById(R.id.checkImageView);
        }
    }
}
