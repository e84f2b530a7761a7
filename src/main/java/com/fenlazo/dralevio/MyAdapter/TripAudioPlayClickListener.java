package com.fenlazo.dralevio.MyAdapter;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.fenlazo.dralevio.Model.MemoryDocBean;
import com.fenlazo.dralevio.Model.TripMemoryBean;
import com.fenlazo.dralevio.R;

/**
 * Toggles playback for an audio memory and creates the player on the first tap.
 */
public final class TripAudioPlayClickListener implements View.OnClickListener {
    public final MyTripTimeLineGridAdater2.MemoryAudioViewHolder holder;
    public final TripMemoryBean memory;

    public TripAudioPlayClickListener(MyTripTimeLineGridAdater2.MemoryAudioViewHolder holder, TripMemoryBean memory) {
        this.holder = holder;
        this.memory = memory;
    }

    @Override
    public void onClick(View v) {
        // When a player exists, a tap pauses it if playing and resumes it otherwise.
        if (holder.mediaPlayer != null) {
            if (holder.mediaPlayer.isPlaying()) {
                holder.mediaPlayer.pause();
                holder.playAudioButton.setImageResource(R.drawable.ic_play);
                Toast.makeText(holder.adapter.context, "Already playing", Toast.LENGTH_SHORT).show();
            } else {
                holder.mediaPlayer.start();
                holder.playAudioButton.setImageResource(R.drawable.ic_pause);

            }
        } else {
            // Only the first file of the memory is played. An empty doc list throws here and is
            // caught below.
            TripMemoryBean memoryBean = memory;
            try {
                //--play new file.--//
                holder.handler = null;

                if (holder.mediaPlayer != null) {
                    holder.mediaPlayer.release();
                    holder.mediaPlayer = null;
                }
                holder.mediaPlayer = new MediaPlayer();
                holder.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

                holder.mediaPlayer.setDataSource("https://media.example/"
                        + ((MemoryDocBean) memoryBean.getMemoryDocBeanList().get(0)).getFile());
                // prepare blocks until the source is ready, on the click thread.
                holder.mediaPlayer.prepare();
                // Looping keeps playback going until it is paused.
                holder.mediaPlayer.setLooping(true);
                holder.mediaPlayer.start();
                Toast.makeText(holder.adapter.context, "start playing ", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Progress updates start even if setup failed, because this runs after the catch.
            holder.handler = new Handler();
            holder.handler.postDelayed(holder.progressUpdater, 100);

        }
    }
}
