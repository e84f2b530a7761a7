/*
 * Stops a friend-feed audio memory. It drops the holder's handler, releases and clears the player,
 * and shows a toast.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;
import android.widget.Toast;

public final class StopAudioClickListener implements View.OnClickListener {

    private final FriendFeedAdapter.AudioMemoryViewHolder adapter;

    public StopAudioClickListener(FriendFeedAdapter.AudioMemoryViewHolder adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        adapter.handler = null;
        if (adapter.mediaPlayer != null) {
            adapter.mediaPlayer.release();
            // Clearing the reference after release keeps later null checks from reaching a
            // released player.
            adapter.mediaPlayer = null;
        }
        Toast.makeText(adapter.adapter.context, "stop playing ", Toast.LENGTH_SHORT).show();
    }
}
