package com.fenlazo.dralevio.MyAdapter;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.fenlazo.dralevio.Bean.ExploreMemoryBean;
import com.fenlazo.dralevio.Model.MemoryDocBean;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyUtils;

/**
 * Play and pause for a trending audio memory. The first tap creates the player.
 */
public final class AudioPlayClickListener3 implements View.OnClickListener {
    public final MyTrendingAdapter.MemoryAudioViewHolder holder;
    public final ExploreMemoryBean bean;

    public AudioPlayClickListener3(MyTrendingAdapter.MemoryAudioViewHolder memoryAudioViewHolder, ExploreMemoryBean exploreMemoryBean) {
        this.holder = memoryAudioViewHolder;
        this.bean = exploreMemoryBean;
    }

    @Override
    public final void onClick(View view) {
        MyTrendingAdapter.MemoryAudioViewHolder memoryAudioViewHolder = this.holder;
        MediaPlayer mediaPlayer = memoryAudioViewHolder.mediaPlayer;
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                this.holder.mediaPlayer.pause();
                this.holder.playAudioButton.setImageResource(R.drawable.ic_play);
                Toast.makeText(this.holder.adapter.context, "Already playing", Toast.LENGTH_SHORT).show();
            } else {
                this.holder.mediaPlayer.start();
                this.holder.playAudioButton.setImageResource(R.drawable.ic_pause);
            }
        } else {
            // No player yet: create one and stream the memory's audio file
            ExploreMemoryBean exploreMemoryBean2 = this.bean;
            MediaPlayer player = null;
            try {
                memoryAudioViewHolder.handler = null;
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                    memoryAudioViewHolder.mediaPlayer = null;
                }
                player = new MediaPlayer();
                player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                player.setDataSource("https://media.travel-app.example/" + exploreMemoryBean2.getMemoryDocBeanList().get(0).getFile());
                // prepareAsync() loads the remote file off the UI thread; the player is kept in the
                // holder only once it is ready.
                // Looping keeps the audio going until a later tap pauses it.
                MyUtils.loopWhenPrepared(player, memoryAudioViewHolder.adapter.context, mp -> {
                    // A second tap while the first player prepared: only one plays.
                    if (memoryAudioViewHolder.mediaPlayer != null) return false;
                    memoryAudioViewHolder.mediaPlayer = mp;
                    // The progress runnable first runs 100 ms after playback starts.
                    memoryAudioViewHolder.handler = new Handler();
                    memoryAudioViewHolder.handler.postDelayed(memoryAudioViewHolder.progressRunnable, 100L);
                    return true;
                });
            } catch (Exception e) {
                // Any setup failure, including an empty doc list, is only logged; the player is
                // released and no progress runnable is scheduled.
                e.printStackTrace();
                if (player != null) {
                    player.release();
                }
            }
        }
    }
}
