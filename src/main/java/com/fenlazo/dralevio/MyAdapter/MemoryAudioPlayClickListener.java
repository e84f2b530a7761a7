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
 * A named OnClickListener class for the audio play button. Toggles playback of
 * the current memory's audio.
 */
public final class MemoryAudioPlayClickListener implements View.OnClickListener {
    public final MyTripTimeLineGridAdater.AudioViewHolder holder;
    public final TripMemoryBean memory;

    public MemoryAudioPlayClickListener(MyTripTimeLineGridAdater.AudioViewHolder holder, TripMemoryBean memory) {
        this.holder = holder;
        this.memory = memory;
    }

    @Override
    public void onClick(View view) {
        // When a player already exists, the click only pauses or resumes it and swaps the icon.
        // The data source set on the first click is kept.
        if (holder.mediaPlayer != null) {
            if (holder.mediaPlayer.isPlaying()) {
                holder.mediaPlayer.pause();
                holder.playAudioButton.setImageResource(R.drawable.ic_play);
                Toast.makeText(holder.adapter.context, "Already playing",
                        Toast.LENGTH_SHORT).show();
            } else {
                holder.mediaPlayer.start();
                holder.playAudioButton.setImageResource(R.drawable.ic_pause);

            }

        } else {
            try {
                // The handler is cleared before setup and recreated afterwards, so progress
                // updates start only after the setup attempt, whether it succeeded or not.
                holder.handler = null;
                TripMemoryBean item = memory;
                if (holder.mediaPlayer != null) {
                    holder.mediaPlayer.release();
                    holder.mediaPlayer = null;
                }

                holder.mediaPlayer = new MediaPlayer();
                holder.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                // Only the first document of the memory is played. An empty list throws inside the
                // try and is only logged.
                holder.mediaPlayer.setDataSource("https://www.journeys.example/" +
                        ((MemoryDocBean) item.getMemoryDocBeanList().get(0)).getFile());

                // prepare() is the blocking form; start() is only valid once it returns.
                holder.mediaPlayer.prepare();
                // With looping on, the audio restarts from the beginning until it is paused.
                holder.mediaPlayer.setLooping(true);
                holder.mediaPlayer.start();
                Toast.makeText(holder.adapter.context, "start playing ",
                        Toast.LENGTH_SHORT).show();

            } catch (Exception e) {
                // Any setup failure is only printed, and execution continues to the handler below.
                e.printStackTrace();
            }

            holder.handler = new Handler();
            // progressUpdateRunnable first runs 100 ms after the click, even when setup failed.
            holder.handler.postDelayed(holder.progressUpdateRunnable, 100);


        }
    }
}
