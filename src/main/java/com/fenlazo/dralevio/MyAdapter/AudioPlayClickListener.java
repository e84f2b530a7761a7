/*
 * Toggles audio playback for one explore memory in its list row. The view holder owns the
 * MediaPlayer, the play/pause button and the progress handler, and this listener only reads and
 * replaces those fields. With a player present, a click pauses or resumes it. Without one, the
 * click builds a new player that streams the memory's first document file and hands it to
 * MyUtils.loopWhenPrepared. That method's callback then installs the player on the holder and
 * starts progress polling.
 */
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

public final class AudioPlayClickListener implements View.OnClickListener {
    public final ExploreMemoryBean memory;
    public final MyExploreAdapter.AudioViewHolder holder;

    public AudioPlayClickListener(MyExploreAdapter.AudioViewHolder holder, ExploreMemoryBean memory) {
        this.holder = holder;
        this.memory = memory;
    }

    @Override
    public final void onClick(View it) {
        // The holder's player is assigned by the preparation callback below, so this branch
        // toggles the player from an earlier click.
        if (this.holder.mediaPlayer != null) {
            MediaPlayer player = this.holder.mediaPlayer;
            if (player.isPlaying()) {
                this.holder.mediaPlayer.pause();
                // The button shows the action the next click will perform: play after pausing,
                // pause after starting.
                this.holder.playAudioButton.setImageResource(R.drawable.ic_play);
                Toast.makeText(this.holder.adapter.context, "Already playing", Toast.LENGTH_SHORT).show();
            } else {
                this.holder.mediaPlayer.start();
                this.holder.playAudioButton.setImageResource(R.drawable.ic_pause);
            }
        } else {
            ExploreMemoryBean bean = this.memory;
            MediaPlayer newPlayer = null;
            try {
                // The old handler reference is dropped, and a new one is created only in the
                // preparation callback.
                this.holder.progressHandler = null;
                if (this.holder.mediaPlayer != null) {
                    MediaPlayer oldPlayer = this.holder.mediaPlayer;
                    oldPlayer.release();
                    this.holder.mediaPlayer = null;
                }

                newPlayer = new MediaPlayer();
               newPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                // The stream address uses the first document's file. An empty document list throws
                // here, and the catch below releases the player already created on the line above.
                newPlayer.setDataSource("https://www.app-server.example/" + bean.getMemoryDocBeanList().get(0).getFile());
                // prepareAsync() loads the stream off the UI thread; the player is kept in the
                // holder only once it is ready.
                // Looping repeats the track until the next click pauses it.
                MyUtils.loopWhenPrepared(newPlayer, this.holder.adapter.context, mp -> {
                    // A second tap while the first player prepared: only one plays.
                    if (this.holder.mediaPlayer != null) return false;
                    this.holder.mediaPlayer = mp;
                    // Start polling the playback progress, first after 100 ms.
                    this.holder.progressHandler = new Handler();
                    this.holder.progressHandler.postDelayed(holder.progressRunnable, 100L);
                    return true;
                });
            } catch (Exception e) {
                e.printStackTrace();
                if (newPlayer != null) {
                    newPlayer.release();
                }
            }
        }
    }
}
