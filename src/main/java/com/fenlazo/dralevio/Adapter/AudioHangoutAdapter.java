/*
 * Shows one row per string in items, each with only the audio icon loaded through Glide. The
 * strings themselves are never put on screen, and rows have no click handling.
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

public class AudioHangoutAdapter extends RecyclerView.Adapter<com.fenlazo.dralevio.Adapter.AudioHangoutAdapter.AudioHangoutViewHolder> {
    /**
     * Only its size is read; it sets the row count.
     */
    public List<String> items;
    public Context context;

    public AudioHangoutAdapter(List<String> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    @NotNull
    public com.fenlazo.dralevio.Adapter.AudioHangoutAdapter.AudioHangoutViewHolder onCreateViewHolder( ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.audio_adapter_layout, parent, false);
        return new com.fenlazo.dralevio.Adapter.AudioHangoutAdapter.AudioHangoutViewHolder(view);
    }

    @Override
    public void onBindViewHolder( com.fenlazo.dralevio.Adapter.AudioHangoutAdapter.AudioHangoutViewHolder holder, final int position) {
        // Glide errors, such as the one thrown for a destroyed activity's context, are swallowed
        // and leave the icon empty.
        try {
            Glide.with(context).load(R.drawable.ic_audio).into(holder.checkImage);
        } catch (Exception e) {
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Static nested class, so unlike the inner holders elsewhere it holds no adapter reference.
     */
    public static final class AudioHangoutViewHolder extends RecyclerView.ViewHolder {
        public ImageView checkImage;

        public AudioHangoutViewHolder(View itemView) {
            super(itemView);
            TextView nameText = (TextView) itemView.findViewById(R.id.name);
            checkImage = itemView.findViewById(R.id.checkImageView);
        }
    }
}
