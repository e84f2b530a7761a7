package com.fenlazo.dralevio.MyAdapter;

import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.fenlazo.dralevio.Bean.ExploreMemoryBean;
import com.fenlazo.dralevio.Model.MemoryDocBean;
import com.fenlazo.dralevio.R;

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
                Toast.makeText(this.holder.adapter.context, "Already playing", 0).show();
            } else {
                this.holder.mediaPlayer.start();
                this.holder.playAudioButton.setImageResource(R.drawable.ic_pause);
            }
        } else {
            // No player yet: create one and stream the memory's audio file
            ExploreMemoryBean exploreMemoryBean2 = this.bean;
            try {
                memoryAudioViewHolder.handler = null;
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                    memoryAudioViewHolder.mediaPlayer = null;
                }
                memoryAudioViewHolder.mediaPlayer = new MediaPlayer();
                // Stream type 3 is the music stream.
                memoryAudioViewHolder.mediaPlayer.setAudioStreamType(3);
                memoryAudioViewHolder.mediaPlayer.setDataSource("https://media.travel-app.example/" + ((MemoryDocBean) exploreMemoryBean2.getMemoryDocBeanList().get(0)).getFile());
                // prepare() is synchronous, so the tap waits until the remote file is ready.
                memoryAudioViewHolder.mediaPlayer.prepare();
                // Looping keeps the audio going until a later tap pauses it.
                memoryAudioViewHolder.mediaPlayer.setLooping(true);
                memoryAudioViewHolder.mediaPlayer.start();
                Toast.makeText(memoryAudioViewHolder.adapter.context, "start playing ", 0).show();
            } catch (Exception e) {
                // Any setup failure, including an empty doc list, is only logged. The progress
                // runnable is still scheduled below.
                e.printStackTrace();
            }
            // The progress runnable first runs 100 ms after playback starts, on the thread
            // handling the click.
            this.holder.handler = new Handler();
            MyTrendingAdapter.MemoryAudioViewHolder audioViewHolder = this.holder;
            audioViewHolder.handler.postDelayed(audioViewHolder.progressRunnable, 100L);
        }
    }
}
