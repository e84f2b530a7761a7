/*
 * Lists audio items by name for a single pick. The picked row shows a check icon and every other
 * row an audio icon. A tap clears the static SelectAudioFragment.selectedList, marks the bean
 * selected, stores its content URI as a string there and redraws the list.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlazo.dralevio.Fragment.SelectAudioFragment;
import com.fenlazo.dralevio.Model.AudioBean;
import com.fenlazo.dralevio.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class AudioAdapter  extends RecyclerView.Adapter<AudioAdapter.AudioViewHolder> {
    public List<AudioBean> audioList;
    /**
     * The row drawn as checked. It starts at 0, so the first row shows the check before any tap.
     */
    public int selectedIndex;
    public AudioAdapter(List<AudioBean> audioList, Context context) {
        this.audioList = audioList;
    }

    @NotNull
    @Override
    public AudioAdapter.AudioViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.audio_adapter_layout, parent, false);
        return new AudioAdapter.AudioViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AudioAdapter.AudioViewHolder holder, final int position) {
        final AudioBean audioBean = audioList.get(position);
        holder.nameText.setText(audioBean.getName());
        // Compared with the bound position on every bind, so the icon follows selectedIndex after
        // each refresh.
        if (position == selectedIndex) {
            holder.checkImage.setBackgroundResource(R.drawable.ic_check);
        } else {
            holder.checkImage.setBackgroundResource(R.drawable.ic_audio);
        }
    }

    public final class AudioViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public ImageView checkImage;

        public AudioViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.name);
            checkImage = itemView.findViewById(R.id.checkImageView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cleared first, so the list holds at most one URI: the last tap's.
                    SelectAudioFragment.selectedList.clear();
                    // Earlier beans keep their selected flag. Only selectedIndex and the shared
                    // list reflect the newest pick.
                    audioList.get(getAdapterPosition()).setSelected(true);
                    // The "" + forces the URI into string form, and a null URI becomes "null".
                    SelectAudioFragment.selectedList.add("" + audioList.get(getAdapterPosition()).getContentUri());
                    selectedIndex = getAdapterPosition();
                    // A full refresh, so both the old and the new checked rows redraw.
                    notifyDataSetChanged();

                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return audioList.size();
    }
}
