package app.callbacks;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyUtils;

/**
 * Toggles playback of activity.audioPath and creates the player on the first click.
 */
public final class PlayAudioClickListener implements View.OnClickListener {

    public final MemoryDetailsResponseListener holder;

    public PlayAudioClickListener(MemoryDetailsResponseListener holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {

        // An existing player is only paused or resumed, with the icon swapped. It is never
        // recreated here.
        if (holder.activity.mediaPlayer != null) {

            if (holder.activity.mediaPlayer.isPlaying()) {
                holder.activity.mediaPlayer.pause();
                holder.activity.playAudio.setImageResource(R.drawable.ic_play);
                Toast.makeText(holder.activity, "Already playing", Toast.LENGTH_SHORT).show();
            } else {
                holder.activity.mediaPlayer.start();
                holder.activity.playAudio.setImageResource(R.drawable.ic_pause);
            }
        } else {

            MediaPlayer player = null;
            try {
                holder.activity.handler = null;
                if (holder.activity.mediaPlayer != null) {
                    holder.activity.mediaPlayer.release();
                    holder.activity.mediaPlayer = null;
                }

                player = new MediaPlayer();

                player.setAudioStreamType(AudioManager.STREAM_MUSIC);

                player.setDataSource(holder.activity.audioPath);

                // prepareAsync() loads the source off the UI thread. The player is kept, started
                // and tracked only once it is ready, and not after the screen is left.
                // With looping on, playback runs until it is paused or stopped.
                MyUtils.loopWhenPrepared(player, holder.activity, mp -> {
                    if (holder.activity.mediaPlayer != null || holder.activity.isFinishing()) return false;
                    holder.activity.mediaPlayer = mp;
                    // The progress updater is posted 100 ms after playback starts.
                    holder.activity.handler = new Handler();
                    holder.activity.handler.postDelayed(holder.activity.progressUpdater, 100);
                    return true;
                });
            } catch (Exception e) {
                e.printStackTrace();
                if (player != null) {
                    player.release();
                }
            }
        }
    }

}
