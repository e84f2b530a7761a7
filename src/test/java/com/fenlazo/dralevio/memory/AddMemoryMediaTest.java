package com.fenlazo.dralevio.memory;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenlazo.dralevio.Activity.AddMemoryActivity;
import com.fenlazo.dralevio.Activity.Memory.NewAudioMemoryActivity;
import com.fenlazo.dralevio.Activity.Memory.NewVideoMemoryActivity;
import com.fenlazo.dralevio.Fragment.SelectAudioFragment;
import com.fenlazo.dralevio.Fragment.SelectVideoFragment;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.TestBackend;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class AddMemoryMediaTest {

    /** The device's media store: one video file and one song. */
    public static class Media extends ContentProvider {
        static String video;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            if (uri.equals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)) cursor.addRow(new Object[]{video});
            if (uri.equals(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI)) cursor.addRow(new Object[]{7L, "Waves.mp3"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    BackendServer server;
    AddMemoryActivity screen;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.startBackend();
        TestBackend.signIn(TestBackend.user(server, "Asha Rao"));
        Media.video = File.createTempFile("clip", ".mp4").getPath();
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        screen = Robolectric.buildActivity(AddMemoryActivity.class).setup().get();
        TestBackend.settle();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The page of the tab, once the pager has made it. */
    View page(int tab, Class<? extends Fragment> type) {
        TabLayout tabs = screen.findViewById(R.id.my_trips_tabLayout);
        tabs.getTabAt(tab).select();
        ((ViewPager) screen.findViewById(R.id.my_trips_viewPager)).setCurrentItem(tab, false);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        throw new AssertionError("no page " + type);
    }

    @Test
    public void aPickedSongGoesToTheNewAudioMemory() throws Exception {
        byte[] song = {1, 2, 3, 4};
        Uri uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, 7);
        shadowOf(screen.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(song));
        View audios = page(2, SelectAudioFragment.class);
        assertEquals("AUDIOS", ((TabLayout) screen.findViewById(R.id.my_trips_tabLayout)).getTabAt(2).getText().toString());

        RecyclerView list = audios.findViewById(R.id.recyclerView);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        audios.findViewById(R.id.add_memory_button_next).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(NewAudioMemoryActivity.class.getName(), next.getComponent().getClassName());
        List<String> files = next.getStringArrayListExtra("images");
        assertArrayEquals(song, Files.readAllBytes(new File(files.get(0)).toPath()));
    }

    @Test
    public void nextOnVideosNeedsAPickThenOpensTheNewVideoMemory() throws Exception {
        View videos = page(1, SelectVideoFragment.class);
        videos.findViewById(R.id.add_memory_button_next).performClick();
        assertEquals("Select at least one video", ShadowToast.getTextOfLatestToast());

        RecyclerView grid = videos.findViewById(R.id.recyclerView);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageView).performClick();
        videos.findViewById(R.id.add_memory_button_next).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(NewVideoMemoryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(List.of(Media.video), next.getStringArrayListExtra("images"));
    }
}
