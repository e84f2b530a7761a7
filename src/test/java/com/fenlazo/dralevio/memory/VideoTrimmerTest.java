package com.fenlazo.dralevio.memory;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.fenlazo.dralevio.Activity.muse.MuseActivity;
import com.fenlazo.dralevio.TestBackend;
import com.fenlazo.dralevio.Trimmer.VideoTrimmerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class VideoTrimmerTest {

    @Test
    public void savesTheTrimmedVideoAndHandsItToTheMuseScreen() throws Exception {
        String video = File.createTempFile("clip", ".mp4").getPath();
        byte[] frames = {9, 8, 7, 6, 5, 4, 3, 2, 1};
        MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 320, 240);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(video), null), format, frames);
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).mkdirs();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoTrimmerActivity.class).putExtra("video", video);
        VideoTrimmerActivity trimmer = Robolectric.buildActivity(VideoTrimmerActivity.class, intent).setup().get();
        ArrayList<View> save = new ArrayList<>();
        trimmer.videoTrimmer.findViewsWithText(save, "Save", View.FIND_VIEWS_WITH_TEXT);
        save.get(0).performClick();
        TestBackend.waitFor(() -> shadowOf(trimmer).peekNextStartedActivity() != null);

        Intent muse = shadowOf(trimmer).getNextStartedActivity();
        assertEquals(MuseActivity.class.getName(), muse.getComponent().getClassName());
        File trimmed = new File(muse.getStringExtra("video"));
        assertEquals(trimmer.destinationPath, trimmed.getPath());
        assertTrue(trimmed.getParentFile().getName().equals("DRALEVIO"));
        assertArrayEquals(frames, Files.readAllBytes(trimmed.toPath()));
    }
}
