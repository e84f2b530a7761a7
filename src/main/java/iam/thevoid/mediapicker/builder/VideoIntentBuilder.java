/*
 * Fluent builder for a video-capture intent; each setter records an optional limit, and build adds
 * only the extras that were set, treating -1 (or 0 for flags) as unset.
 */
package iam.thevoid.mediapicker.builder;

import android.content.Intent;
import android.provider.MediaStore;

import androidx.annotation.NonNull;

import iam.thevoid.mediapicker.rxmediapicker.metrics.SizeUnit;

public class VideoIntentBuilder {
    /**
     * Maps quality choices to the integers sent as EXTRA_VIDEO_QUALITY: 0 for STANDART and 1 for
     * HIGH.
     */
    public enum VideoQuality {
        STANDART(0),
        HIGH(1);

        public int quality;

        VideoQuality(int quality) {
            this.quality = quality;
        }

        public int getQuality() {
            return quality;
        }
    }

    public long durationLimit = -1;
    public int videoQuality = -1;
    public long sizeLimit = -1;
    public int flags = 0;

    public VideoIntentBuilder setVideoDuration(long seconds) {
        durationLimit = seconds;
        return this;
    }

    public VideoIntentBuilder setVideoQuality(VideoQuality quality) {
        videoQuality = quality.getQuality();
        return this;
    }

    public VideoIntentBuilder setVideoFileSize(long size, @NonNull SizeUnit unit) {
        // Converts the size to bytes with the unit's byte count; for example, 5 with a unit worth
        // 1024 bytes gives 5120.
        sizeLimit = size * unit.getBytes();
        return this;
    }

    public VideoIntentBuilder setFlags(int flags) {
        this.flags = flags;
        return this;
    }

    public Intent build() {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);

        if (durationLimit != -1) {
            // The duration extra is sent as an int, so the stored long is narrowed by the cast.
            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, (int) durationLimit);
        }

        if (videoQuality != -1) {
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, videoQuality);
        }

        if (sizeLimit != -1) {
            // The size limit is sent as a long, in bytes.
            intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, sizeLimit);
        }

        if (flags != 0) {
            intent.setFlags(flags);
        }

        return intent;
    }
}
