// Stands in for me.jagar.chatvoiceplayerlibrary.VoicePlayerView (chatvoiceplayerlibrary, not
// served by a registry): a play/pause button and a position bar for one voice message.
package me.jagar.chatvoiceplayerlibrary;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.fenlazo.dralevio.Utils.MyApplication;

import java.io.IOException;

/**
 * The audio is fetched from the backend of the app's setting when first played; the bar follows
 * the playback and seeks when dragged.
 */
public class VoicePlayerView extends LinearLayout {
    private final Button playButton;
    private final SeekBar positionBar;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String url;
    private MediaPlayer player;

    public VoicePlayerView(Context context) {
        this(context, null);
    }

    public VoicePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        playButton = new Button(context);
        playButton.setText("Play");
        playButton.setOnClickListener(v -> toggle());
        positionBar = new SeekBar(context);
        positionBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser && player != null) {
                    player.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        addView(playButton);
        addView(positionBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    /** The message to play; a view reused for another message stops the one before. */
    public void setAudio(String url) {
        release();
        this.url = url.startsWith("http") ? MyApplication.toBackend(url) : url;
        positionBar.setProgress(0);
    }

    private void toggle() {
        if (player == null) {
            player = new MediaPlayer();
            try {
                player.setDataSource(url);
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
                release();
                return;
            }
            player.setOnPreparedListener(p -> {
                positionBar.setMax(p.getDuration());
                start();
            });
            player.setOnCompletionListener(p -> {
                playButton.setText("Play");
                positionBar.setProgress(0);
                handler.removeCallbacksAndMessages(null);
            });
            player.prepareAsync();
        } else if (player.isPlaying()) {
            player.pause();
            playButton.setText("Play");
            handler.removeCallbacksAndMessages(null);
        } else {
            start();
        }
    }

    private void start() {
        player.start();
        playButton.setText("Pause");
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (player != null && player.isPlaying()) {
                    positionBar.setProgress(player.getCurrentPosition());
                    handler.postDelayed(this, 200);
                }
            }
        });
    }

    private void release() {
        handler.removeCallbacksAndMessages(null);
        if (player != null) {
            player.release();
            player = null;
        }
        playButton.setText("Play");
    }

    @Override
    protected void onDetachedFromWindow() {
        release();
        super.onDetachedFromWindow();
    }
}
