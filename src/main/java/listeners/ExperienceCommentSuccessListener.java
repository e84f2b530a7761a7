package listeners;

import android.view.View;

import com.fenlazo.dralevio.Utils.ExoPlayerRecyclerView;
import com.google.android.exoplayer2.Player;

/**
 * Follows the list player's states: the item's spinner shows while buffering; once ready the
 * shared player view is put into the item in place of its cover; a finished clip goes back to its
 * start.
 */
public final class ExperienceCommentSuccessListener implements Player.Listener {
    public final ExoPlayerRecyclerView view;

    public ExperienceCommentSuccessListener(ExoPlayerRecyclerView view) {
        this.view = view;
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        if (state == Player.STATE_BUFFERING) {
            if (view.progressBar != null) {
                view.progressBar.setVisibility(View.VISIBLE);
            }
        } else if (state == Player.STATE_READY) {
            if (view.progressBar != null) {
                view.progressBar.setVisibility(View.GONE);
            }
            if (!view.playerAttached && view.mediaContainer != null) {
                view.mediaContainer.addView(view.playerView);
                view.playerAttached = true;
                view.playerView.requestFocus();
                view.playerView.setVisibility(View.VISIBLE);
                if (view.mediaCoverImage != null) {
                    view.mediaCoverImage.setVisibility(View.GONE);
                }
            }
        } else if (state == Player.STATE_ENDED) {
            view.playerViewManager.getVideoPlayer().seekTo(0);
        }
    }
}
