package com.fenlazo.dralevio.MyAdapter;

import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.fenlazo.dralevio.Bean.ExploreMemoryBean;
import com.fenlazo.dralevio.Model.MemoryDocBean;
import com.fenlazo.dralevio.R;

/**
 * Toggles playback of the first audio file of an explore memory, creating and starting the player
 * on the first click.
 */
public final class AudioPlayClickListener implements View.OnClickListener {
    public final ExploreMemoryBean memory;
    public final MyExploreAdapter.AudioViewHolder holder;

    public AudioPlayClickListener(MyExploreAdapter.AudioViewHolder holder, ExploreMemoryBean memory) {
        this.holder = holder;
        this.memory = memory;
    }

    @Override
    public final void onClick(View it) {
        // With an existing player a click only pauses or resumes; the "Already playing" toast is
        // shown on the pause path.
        if (this.holder.mediaPlayer != null) {
            MediaPlayer player = this.holder.mediaPlayer;
            if (player.isPlaying()) {
                this.holder.mediaPlayer.pause();
                this.holder.playAudioButton.setImageResource(R.drawable.ic_play);
                Toast.makeText(this.holder.adapter.context, "Already playing", Toast.LENGTH_SHORT).show();
            } else {
                this.holder.mediaPlayer.start();
                this.holder.playAudioButton.setImageResource(R.drawable.ic_pause);
            }
        } else {
            ExploreMemoryBean bean = this.memory;
            try {
                this.holder.progressHandler = null;
                if (this.holder.mediaPlayer != null) {
                    MediaPlayer oldPlayer = this.holder.mediaPlayer;
                    oldPlayer.release();
                    this.holder.mediaPlayer = null;
                }

                MediaPlayer newPlayer = new MediaPlayer();
                this.holder.mediaPlayer = newPlayer;
               // 3 is AudioManager.STREAM_MUSIC.
               this.holder.mediaPlayer.setAudioStreamType(3);
                // Only the first document of the memory is played. An empty list throws, which is
                // caught below.
                this.holder.mediaPlayer.setDataSource("https://www.app-server.example/" + ((MemoryDocBean) bean.getMemoryDocBeanList().get(0)).getFile());
                // prepare() is synchronous and blocks the calling thread until the stream is
                // ready.
                this.holder.mediaPlayer.prepare();
                // Looping repeats the track until the next click pauses it.
                this.holder.mediaPlayer.setLooping(true);
                this.holder.mediaPlayer.start();
                Toast.makeText(this.holder.adapter.context, "start playing ", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Start polling the playback progress
            this.holder.progressHandler = new Handler();
            // Polling starts even when preparing failed above, and first runs after 100 ms.
            this. holder.progressHandler.postDelayed(holder.progressRunnable, 100L);
        }
    }
}
