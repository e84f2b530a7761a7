/*
 * Shows audio items with a name and an icon marking whether each is selected. Tapping a row flips
 * the item's selected flag and adds or removes its content URI, as a string, in
 * SelectHangoutAudioFragment's static selectedList, so the flags and that list change together.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlazo.dralevio.Hangout.SelectHangoutAudioFragment;
import com.fenlazo.dralevio.Model.AudioBean;
import com.fenlazo.dralevio.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class HangoutAudioAdapter extends RecyclerView.Adapter<HangoutAudioAdapter.AudioViewHolder> {

    /**
     * Each item's selected flag drives its icon at bind time; the context passed to the
     * constructor is not kept.
     */
    public List<AudioBean> audios;

    public HangoutAudioAdapter(List<AudioBean> audios, Context context) {
        this.audios = audios;
    }

    @NotNull
    @Override
    public AudioViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.audio_adapter_layout, parent, false);
        return new AudioViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AudioViewHolder holder, int position) {

        AudioBean audioBean = audios.get(position);
        String name = audioBean.getName();

        holder.nameText.setText(audioBean.getName());

        // Check icon for selected items, audio icon otherwise; both branches set it, so recycled
        // rows stay correct.
        if (audios.get(position).isSelected()){
            holder.checkImage.setBackgroundResource(R.drawable.ic_check);
        }else {
            holder.checkImage.setBackgroundResource(R.drawable.ic_audio);
        }
    }

    @Override
    public int getItemCount() {
        return audios.size();
    }

    public final class AudioViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public ImageView checkImage;
        public AudioViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.name);
            checkImage = itemView.findViewById(R.id.checkImageView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The URI is joined to an empty string, so the list holds strings and remove
                    // matches by string equality with what add stored.
                    if (audios.get(getAdapterPosition()).isSelected()){
                        audios.get(getAdapterPosition()).setSelected(false);
                        SelectHangoutAudioFragment.selectedList.remove(""+audios.get(getAdapterPosition()).getContentUri());
                    }else {
                        audios.get(getAdapterPosition()).setSelected(true);
                        SelectHangoutAudioFragment.selectedList.add(""+audios.get(getAdapterPosition()).getContentUri());
                    }
                    // Rebinds every row so the changed icon is redrawn.
                    notifyDataSetChanged();
                }
            });
        }
    }
}
