package listeners;

import android.view.View;

import com.google.android.exoplayer2.Player;
import com.fenlazo.dralevio.Utils.ExoPlayerRecyclerView;

/**
 * Follows the shared player of an ExoPlayerRecyclerView: a spinner while it buffers; once ready,
 * the player view goes into the playing item's media container over its cover image.
 */
public class FeedPlayerStateListener implements Player.Listener {

    public final ExoPlayerRecyclerView recyclerView;

    public FeedPlayerStateListener(ExoPlayerRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        ExoPlayerRecyclerView r = recyclerView;
        if (state == Player.STATE_BUFFERING) {
            if (r.progressBar != null) r.progressBar.setVisibility(View.VISIBLE);
        } else if (state == Player.STATE_READY) {
            if (r.progressBar != null) r.progressBar.setVisibility(View.GONE);
            if (!r.playerAttached && r.mediaContainer != null) {
                r.mediaContainer.addView(r.playerView);
                r.playerAttached = true;
            }
            r.playerView.setVisibility(View.VISIBLE);
            r.playerView.setAlpha(1);
            if (r.mediaCoverImage != null) r.mediaCoverImage.setVisibility(View.GONE);
        }
    }
}
