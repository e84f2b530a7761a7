// Stands in for life.knowledge4.videotrimmer.K4LVideoTrimmer (k4l-video-trimmer, not served by a
// registry): plays a video, lets the start and end be chosen, and copies that part to a file.
package life.knowledge4.videotrimmer;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Locale;

import life.knowledge4.videotrimmer.interfaces.OnK4LVideoListener;
import life.knowledge4.videotrimmer.interfaces.OnTrimVideoListener;

/**
 * Two bars pick the start and the end, never further apart than the maximum duration. Save
 * copies the samples between them, without re-encoding, to the destination path; Cancel hands
 * over to the listener.
 */
public class K4LVideoTrimmer extends FrameLayout {
    private final VideoView videoView;
    private final TextView information;
    private final SeekBar startBar;
    private final SeekBar endBar;
    private Uri videoUri;
    private String destinationPath;
    private int maxDurationMs = Integer.MAX_VALUE;
    private OnTrimVideoListener trimListener;
    private OnK4LVideoListener videoListener;

    public K4LVideoTrimmer(Context context) {
        this(context, null);
    }

    public K4LVideoTrimmer(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        videoView = new VideoView(context);
        column.addView(videoView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        information = new TextView(context);
        information.setVisibility(GONE);
        column.addView(information);
        startBar = new SeekBar(context);
        endBar = new SeekBar(context);
        column.addView(startBar);
        column.addView(endBar);
        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText("Cancel");
        cancel.setOnClickListener(v -> {
            if (trimListener != null) {
                trimListener.cancelAction();
            }
        });
        Button save = new Button(context);
        save.setText("Save");
        save.setOnClickListener(v -> trim());
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(save, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        column.addView(buttons);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        SeekBar.OnSeekBarChangeListener keepRange = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (!fromUser) {
                    return;
                }
                // The other bar follows, so the start stays before the end within the maximum.
                if (bar == startBar) {
                    endBar.setProgress(Math.max(progress, Math.min(endBar.getProgress(), progress + maxDurationMs)));
                } else {
                    startBar.setProgress(Math.min(progress, Math.max(startBar.getProgress(), progress - maxDurationMs)));
                }
                videoView.seekTo(progress);
                showInformation();
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        };
        startBar.setOnSeekBarChangeListener(keepRange);
        endBar.setOnSeekBarChangeListener(keepRange);
    }

    /** The longest part that can be chosen, in seconds. */
    public void setMaxDuration(int seconds) {
        this.maxDurationMs = seconds * 1000;
    }

    public void setOnTrimVideoListener(OnTrimVideoListener listener) {
        this.trimListener = listener;
    }

    public void setOnK4LVideoListener(OnK4LVideoListener listener) {
        this.videoListener = listener;
    }

    /** The file the chosen part is written to. */
    public void setDestinationPath(String path) {
        this.destinationPath = path;
    }

    public void setVideoURI(Uri uri) {
        this.videoUri = uri;
        videoView.setOnPreparedListener(player -> {
            int duration = player.getDuration();
            startBar.setMax(duration);
            endBar.setMax(duration);
            startBar.setProgress(0);
            endBar.setProgress(Math.min(duration, maxDurationMs));
            showInformation();
            videoView.start();
            if (videoListener != null) {
                videoListener.onVideoPrepared();
            }
        });
        videoView.setOnErrorListener((player, what, extra) -> {
            if (trimListener != null) {
                trimListener.onError("The video can't be played (" + what + ")");
            }
            return true;
        });
        videoView.setVideoURI(uri);
    }

    public void setVideoInformationVisibility(boolean visible) {
        information.setVisibility(visible ? VISIBLE : GONE);
    }

    public void destroy() {
        videoView.stopPlayback();
    }

    private void showInformation() {
        information.setText(String.format(Locale.US, "%s - %s (%s)", time(startBar.getProgress()), time(endBar.getProgress()),
                time(endBar.getProgress() - startBar.getProgress())));
    }

    private static String time(int ms) {
        return String.format(Locale.US, "%d:%02d", ms / 60000, ms / 1000 % 60);
    }

    private void trim() {
        if (trimListener != null) {
            trimListener.onTrimStarted();
        }
        videoView.pause();
        long startUs = startBar.getProgress() * 1000L;
        long endUs = endBar.getProgress() * 1000L;
        Context context = getContext();
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                copyPart(context, videoUri, destinationPath, startUs, endUs);
                main.post(() -> {
                    if (trimListener != null) {
                        trimListener.getResult(Uri.fromFile(new java.io.File(destinationPath)));
                    }
                });
            } catch (IOException | RuntimeException e) {
                main.post(() -> {
                    if (trimListener != null) {
                        trimListener.onError(String.valueOf(e.getMessage()));
                    }
                });
            }
        }, "video-trim").start();
    }

    /** Copies the audio and video samples from the key frame at or before startUs up to endUs. */
    static void copyPart(Context context, Uri source, String destination, long startUs, long endUs) throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(context, source, null);
            muxer = new MediaMuxer(destination, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int[] tracks = new int[extractor.getTrackCount()];
            int bufferSize = 1 << 20;
            for (int i = 0; i < tracks.length; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                tracks[i] = -1;
                if (mime != null && (mime.startsWith("video/") || mime.startsWith("audio/"))) {
                    extractor.selectTrack(i);
                    tracks[i] = muxer.addTrack(format);
                    if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                        bufferSize = Math.max(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                    }
                }
            }
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(context, source);
                String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                if (rotation != null) {
                    muxer.setOrientationHint(Integer.parseInt(rotation));
                }
            } finally {
                retriever.release();
            }
            muxer.start();
            extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            long firstUs = -1;
            while (true) {
                info.offset = 0;
                info.size = extractor.readSampleData(buffer, 0);
                long timeUs = extractor.getSampleTime();
                if (info.size < 0 || timeUs > endUs) {
                    break;
                }
                if (firstUs < 0) {
                    firstUs = timeUs;
                }
                int track = tracks[extractor.getSampleTrackIndex()];
                if (track >= 0) {
                    info.presentationTimeUs = timeUs - firstUs;
                    info.flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0 ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                    muxer.writeSampleData(track, buffer, info);
                }
                extractor.advance();
            }
            muxer.stop();
        } finally {
            extractor.release();
            if (muxer != null) {
                muxer.release();
            }
        }
    }
}
