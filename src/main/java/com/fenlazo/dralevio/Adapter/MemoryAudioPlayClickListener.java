package com.fenlazo.dralevio.Adapter;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.fenlazo.dralevio.Model.MemoryDocBean;
import com.fenlazo.dralevio.Model.TripMemoryBean;
import com.fenlazo.dralevio.R;

/**
 * Plays, pauses or resumes the memory's first audio file, keeping one MediaPlayer per holder.
 */
public final class MemoryAudioPlayClickListener implements View.OnClickListener {
    public final MyFeedShowAdapter.AudioViewHolder holder;
    public final TripMemoryBean memory;

    public MemoryAudioPlayClickListener(MyFeedShowAdapter.AudioViewHolder holder, TripMemoryBean memory) {
        this.holder = holder;
        this.memory = memory;
    }

    @Override
    public final void onClick(View view) {
        if (holder.mediaPlayer != null) {
            // A playing player is paused and shows the play icon. A paused one resumes from where
            // it stopped and shows the pause icon.
            if (holder.mediaPlayer.isPlaying()) {
                holder.mediaPlayer.pause();   // pause the media player
                holder.playAudioButton.setImageResource(R.drawable.ic_play);

                Toast.makeText(holder.adapter.context, "Already playing", Toast.LENGTH_SHORT).show();

            } else {
                holder.mediaPlayer.start();
                holder.playAudioButton.setImageResource(R.drawable.ic_pause);
            }
        } else {
            try {

                // Clearing the field drops only the reference; callbacks already posted to the old
                // handler still run.
                holder.handler = null;


                if (holder.mediaPlayer != null) {
                    holder.mediaPlayer.release();
                    holder.mediaPlayer = null;
                }

                // instantiate the media player
                holder.mediaPlayer = new MediaPlayer();
                // prepare() below is synchronous and runs on the UI thread, so the screen blocks
                // until the remote file is ready.
                holder.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                //set the url for the music
                holder.mediaPlayer.setDataSource("https://www.travel-media.example/" + ((MemoryDocBean) memory.getMemoryDocBeanList().get(0)).getFile());
                //prepare the mediaplayer synchronously
                holder.mediaPlayer.prepare();

                // Looping repeats the clip, so isPlaying stays true until the user pauses.
                holder.mediaPlayer.setLooping(true);
                //start playing once media player is ready
                holder.mediaPlayer.start();


                Toast.makeText(holder.adapter.context, "start playing ", Toast.LENGTH_SHORT).show();

            } catch (Exception e) {
                // Any failure, including an empty document list, is only logged, and the progress
                // handler below is still scheduled.
                e.printStackTrace();
            }

            // call the runnable which will start tracking the audio progress
            holder.handler = new Handler();
            //start tracking the progress for song
            holder.handler.postDelayed(holder.progressUpdater, 100);
        }
    }
}
