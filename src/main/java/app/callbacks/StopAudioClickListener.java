/*
 * Stops the memory audio on a click by clearing the activity's handler and releasing the media
 * player if one exists. It always shows a stop toast, even when nothing was playing.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

public final class StopAudioClickListener implements View.OnClickListener {

    public final MemoryDetailsResponseListener holder;

    public StopAudioClickListener(MemoryDetailsResponseListener holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        holder.activity.handler = null;
        if (holder.activity.mediaPlayer != null) {
            holder.activity.mediaPlayer.release();
            holder.activity.mediaPlayer = null;
        }

        Toast.makeText(holder.activity, "stop playing ", Toast.LENGTH_SHORT).show();
    }

}
