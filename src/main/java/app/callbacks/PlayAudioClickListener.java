package app.callbacks;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.fenlazo.dralevio.R;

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

            try {
                holder.activity.handler = null;
                if (holder.activity.mediaPlayer != null) {
                    holder.activity.mediaPlayer.release();
                    holder.activity.mediaPlayer = null;
                }

                holder.activity.mediaPlayer = new MediaPlayer();

                holder.activity.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

                holder.activity.mediaPlayer.setDataSource(holder.activity.audioPath);

                // prepare() blocks until the source is ready. If it throws, start is skipped,
                // the failure is logged and the player is released.
                holder.activity.mediaPlayer.prepare();

                // With looping on, playback runs until it is paused or stopped.
                holder.activity.mediaPlayer.setLooping(true);

                holder.activity.mediaPlayer.start();

                Toast.makeText(holder.activity, "start playing ", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
                if (holder.activity.mediaPlayer != null) {
                    holder.activity.mediaPlayer.release();
                    holder.activity.mediaPlayer = null;
                }
                return;
            }
            // This sits outside the try; the progress updater is posted 100 ms later only once
            // setup has succeeded.
            holder.activity.handler = new Handler();
            holder.activity.handler.postDelayed(holder.activity.progressUpdater, 100);
        }
    }

}
