package com.fenlazo.dralevio.Video;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;

/**
 * The one player that ExoPlayerRecyclerView moves from item to item: plays a url, pauses,
 * mutes and unmutes, and is released with the list.
 */
public class ExoPlayerViewManager {

    public enum VolumeState {ON, OFF}

    public final Context context;
    public ExoPlayer videoPlayer;
    public VolumeState volumeState = VolumeState.ON;

    public ExoPlayerViewManager(Context context, Player.Listener listener) {
        this.context = context.getApplicationContext();
        videoPlayer = new ExoPlayer.Builder(this.context).build();
        videoPlayer.addListener(listener);
    }

    public ExoPlayer getVideoPlayer() {
        return videoPlayer;
    }

    public void playVideo(String url) {
        ProgressiveMediaSource source = new ProgressiveMediaSource.Factory(Utility.getDataSourceFactory(context))
                .createMediaSource(MediaItem.fromUri(Uri.parse(url)));
        videoPlayer.setMediaSource(source);
        videoPlayer.prepare();
        videoPlayer.setPlayWhenReady(true);
    }

    public void pausePlayer() {
        videoPlayer.setPlayWhenReady(false);
    }

    public void releasePlayer() {
        videoPlayer.release();
    }

    public void setVolumeControl(VolumeState state) {
        volumeState = state;
        videoPlayer.setVolume(state == VolumeState.ON ? 1f : 0f);
    }

    public void toggleVolume() {
        setVolumeControl(volumeState == VolumeState.ON ? VolumeState.OFF : VolumeState.ON);
    }
}
