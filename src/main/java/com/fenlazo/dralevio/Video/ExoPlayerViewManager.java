package com.fenlazo.dralevio.Video;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

/**
 * Owns the one player of a video list: plays a URL, pauses, releases, and switches the sound on
 * and off. The listener given follows the player's states.
 */
public class ExoPlayerViewManager {

    public enum VolumeState {ON, OFF}

    private final Context context;
    private final Player.Listener listener;
    private SimpleExoPlayer videoPlayer;
    private VolumeState volumeState = VolumeState.ON;

    public ExoPlayerViewManager(Context context, Player.Listener listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    /** The player, built again after a release. */
    public SimpleExoPlayer getVideoPlayer() {
        if (videoPlayer == null) {
            videoPlayer = new SimpleExoPlayer.Builder(context, Utility.buildRenderersFactory(context, false))
                    .setTrackSelector(new DefaultTrackSelector(context))
                    .setLoadControl(Utility.getLoadControl())
                    .build();
            videoPlayer.addListener(listener);
            applyVolume();
        }
        return videoPlayer;
    }

    public void playVideo(String url) {
        SimpleExoPlayer player = getVideoPlayer();
        player.setMediaSource(new ProgressiveMediaSource.Factory(Utility.getDataSourceFactory(context))
                .createMediaSource(MediaItem.fromUri(Uri.parse(url))));
        player.prepare();
        player.setPlayWhenReady(true);
    }

    public void pausePlayer() {
        if (videoPlayer != null) {
            videoPlayer.setPlayWhenReady(false);
        }
    }

    public void releasePlayer() {
        if (videoPlayer != null) {
            videoPlayer.release();
            videoPlayer = null;
        }
    }

    public void setVolumeControl(VolumeState state) {
        volumeState = state;
        applyVolume();
    }

    public void toggleVolume() {
        setVolumeControl(volumeState == VolumeState.ON ? VolumeState.OFF : VolumeState.ON);
    }

    private void applyVolume() {
        if (videoPlayer != null) {
            videoPlayer.setVolume(volumeState == VolumeState.ON ? 1f : 0f);
        }
    }
}
