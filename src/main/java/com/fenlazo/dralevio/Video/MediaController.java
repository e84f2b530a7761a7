package com.fenlazo.dralevio.Video;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.util.Log;

import com.fenlazo.dralevio.Utils.MyApplication;

import java.io.File;
import java.nio.ByteBuffer;

/**
 * Prepares recorded or picked videos for upload: the audio and video tracks are written again
 * into a fresh MP4 file in the app's cache, so an upload always sends a plain MP4.
 */
public final class MediaController {

    private static final String TAG = "MediaController";
    private static MediaController instance;

    private MediaController() {
    }

    public static synchronized MediaController getInstance() {
        if (instance == null) {
            instance = new MediaController();
        }
        return instance;
    }

    /**
     * Writes the video at the path into a new MP4 file and returns that file's path, or "" when
     * the source cannot be read, holds no track or the file cannot be finished.
     */
    public String convertVideo(String sourcePath) {
        File dir = new File(MyApplication.instance.getCacheDir(), "compressed");
        if (!dir.exists() && !dir.mkdirs()) {
            return "";
        }
        File out = new File(dir, "VID_" + System.currentTimeMillis() + ".mp4");
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        boolean started = false;
        try {
            extractor.setDataSource(sourcePath);
            muxer = new MediaMuxer(out.getPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int trackCount = extractor.getTrackCount();
            int[] targets = new int[trackCount];
            int bufferSize = 1024 * 1024;
            int written = 0;
            for (int i = 0; i < trackCount; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                targets[i] = -1;
                if (mime != null && (mime.startsWith("video/") || mime.startsWith("audio/"))) {
                    extractor.selectTrack(i);
                    targets[i] = muxer.addTrack(format);
                    written++;
                    if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                        bufferSize = Math.max(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                    }
                }
            }
            if (written == 0) {
                return "";
            }
            muxer.start();
            started = true;
            ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            while (true) {
                info.offset = 0;
                info.size = extractor.readSampleData(buffer, 0);
                if (info.size < 0) {
                    break;
                }
                info.presentationTimeUs = extractor.getSampleTime();
                info.flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0
                        ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                muxer.writeSampleData(targets[extractor.getSampleTrackIndex()], buffer, info);
                extractor.advance();
            }
            started = false;
            muxer.stop();
            return out.getPath();
        } catch (Exception e) {
            Log.e(TAG, "convertVideo: " + e.getMessage());
            return "";
        } finally {
            extractor.release();
            if (muxer != null) {
                try {
                    if (started) {
                        muxer.stop();
                    }
                    muxer.release();
                } catch (Exception e) {
                    Log.e(TAG, "convertVideo: " + e.getMessage());
                }
            }
        }
    }
}
