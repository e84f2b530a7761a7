/*
 * Works like AudioAdapter's single-pick audio list, but a tap stores a file-system path instead of
 * the URI string. The path comes from NewFileUtils.getPath and goes into the static
 * SelecExptAudioFragment.selectedList. The checked row follows selectedIndex, which each tap
 * updates before every row is redrawn.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlazo.dralevio.Fragment.SelecExptAudioFragment;
import com.fenlazo.dralevio.Model.AudioBean;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.NewFileUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class AudioExpAdapter extends RecyclerView.Adapter<AudioExpAdapter.AudioExpViewHolder> {
        public List<AudioBean> audioList;
        /**
         * Starts at 0, so the first row shows as checked until a tap.
         */
        public int selectedIndex;
        /**
         * Kept so the click handler can resolve content URIs to paths.
         */
        public Context context;

        public AudioExpAdapter(List<AudioBean> audioList, Context context) {
            this.audioList = audioList;
            this.context = context;
        }

        @NotNull
        @Override
        public AudioExpAdapter.AudioExpViewHolder onCreateViewHolder(ViewGroup parent, int i) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.audio_adapter_layout, parent, false);
            return new AudioExpAdapter.AudioExpViewHolder(view);
        }

        @Override
        public void onBindViewHolder(AudioExpAdapter.AudioExpViewHolder holder, final int position) {
            final AudioBean audioBean = audioList.get(position);
            holder.nameText.setText(audioBean.getName());
            if (position == selectedIndex) {
                holder.checkImage.setBackgroundResource(R.drawable.ic_check);
            } else {
                holder.checkImage.setBackgroundResource(R.drawable.ic_audio);
            }
        }

        public final class AudioExpViewHolder extends RecyclerView.ViewHolder {
            public TextView nameText;
            public ImageView checkImage;

            public AudioExpViewHolder(View itemView) {
                super(itemView);
                nameText = (TextView) itemView.findViewById(R.id.name);
                checkImage = itemView.findViewById(R.id.checkImageView);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cleared before the lookup, so after a tap the list is empty or holds
                        // exactly that row's path.
                        SelecExptAudioFragment.selectedList.clear();
                        audioList.get(getAdapterPosition()).setSelected(true);
                        NewFileUtils.getPath(context, audioList.get(getAdapterPosition()).getContentUri());
                        // If getPath returns null, nothing is stored and the list stays
                        // empty.
                        String path = NewFileUtils.getPath(context, audioList.get(getAdapterPosition()).getContentUri());
                        if (path != null) {
                            SelecExptAudioFragment.selectedList.add(path);
                        }
                        // Updated whether or not a path was found, so the row shows checked even
                        // when the list stayed empty.
                        selectedIndex = getAdapterPosition();
                        // Redraws every row, so the previously checked row returns to the audio
                        // icon.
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
