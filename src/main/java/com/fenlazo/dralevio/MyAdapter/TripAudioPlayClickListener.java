/*
 * Plays or pauses the audio of a trip memory in a timeline grid row. When the holder already has a
 * player, a tap toggles between pause and start and swaps the button icon. Otherwise it builds a
 * music-stream MediaPlayer whose source URL ends with the file name of the memory's first attached
 * document. MyUtils.loopWhenPrepared then takes over. Its callback adopts the prepared player into
 * the holder only if the holder has none yet. It also starts a new Handler that posts the holder's
 * progressUpdater. A failure while building releases the new player.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.fenlazo.dralevio.Model.TripMemoryBean;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class TripAudioPlayClickListener implements View.OnClickListener {
    public final MyTripTimeLineGridAdater2.MemoryAudioViewHolder holder;
    public final TripMemoryBean memory;

    public TripAudioPlayClickListener(MyTripTimeLineGridAdater2.MemoryAudioViewHolder holder, TripMemoryBean memory) {
        this.holder = holder;
        this.memory = memory;
    }

    @Override
    public void onClick(View v) {
        if (holder.mediaPlayer != null) {
            if (holder.mediaPlayer.isPlaying()) {
                holder.mediaPlayer.pause();
                // The icon shows the action the next tap will take: play after a pause, pause once
                // playing.
                holder.playAudioButton.setImageResource(R.drawable.ic_play);
                Toast.makeText(holder.adapter.context, "Already playing", Toast.LENGTH_SHORT).show();
            } else {
                holder.mediaPlayer.start();
                holder.playAudioButton.setImageResource(R.drawable.ic_pause);

            }
        } else {
            TripMemoryBean memoryBean = memory;
            MediaPlayer player = null;
            try {
                //--play new file.--//
                holder.handler = null;

                if (holder.mediaPlayer != null) {
                    holder.mediaPlayer.release();
                    holder.mediaPlayer = null;
                }
                player = new MediaPlayer();
                player.setAudioStreamType(AudioManager.STREAM_MUSIC);

                // Only the first document is played; an empty document list throws
                // IndexOutOfBoundsException, which the catch below handles by releasing the
                // player.
                player.setDataSource("https://media.example/"
                        + memoryBean.getMemoryDocBeanList().get(0).getFile());
                // prepareAsync loads the source off the click thread; the player is kept in the
                // holder only once it is ready.
                // Looping keeps playback going until it is paused.
                MyUtils.loopWhenPrepared(player, holder.adapter.context, mp -> {
                    // A second tap while the first player prepared: only one plays.
                    if (holder.mediaPlayer != null) return false;
                    // Adopting the player is what routes every later tap into the pause/start
                    // branch instead of building another player.
                    holder.mediaPlayer = mp;
                    // Progress updates start with playback.
                    holder.handler = new Handler();
                    // The first progress update runs 100 ms after playback starts.
                    holder.handler.postDelayed(holder.progressUpdater, 100);
                    return true;
                });
            } catch (Exception e) {
                e.printStackTrace();
                // player is still null when the failure came before it was created; otherwise the
                // unprepared player is released so its native resources are freed.
                if (player != null) {
                    player.release();
                }
            }

        }
    }
}
