package com.fenlazo.dralevio.memory;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlazo.dralevio.Activity.AddMemoryActivity;
import com.fenlazo.dralevio.Activity.AddNewStoryActivity;
import com.fenlazo.dralevio.Fragment.GalleryBottomFragment;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendServer;

/** The story gallery sheet: the device's pictures; a tap picks or unpicks one; Next hands the picks to the story screen. */
@RunWith(RobolectricTestRunner.class)
public class GalleryBottomFragmentTest {

    BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.startBackend();
        TestBackend.signIn(TestBackend.user(server, "Asha Rao"));
        AddMemoryFlowTest.Pictures.paths.clear();
        for (int i = 0; i < 3; i++) AddMemoryFlowTest.Pictures.paths.add(TestBackend.picture());
        Robolectric.setupContentProvider(AddMemoryFlowTest.Pictures.class, MediaStore.AUTHORITY);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void thePickedPicturesGoToTheNewStory() throws Exception {
        AddMemoryActivity host = Robolectric.buildActivity(AddMemoryActivity.class).setup().get();
        GalleryBottomFragment sheet = new GalleryBottomFragment();
        sheet.show(host.getSupportFragmentManager(), "gallery");
        TestBackend.settle();
        sheet.rootView.findViewById(R.id.add_memory_button_next).performClick();
        assertEquals("Select at least one image", ShadowToast.getTextOfLatestToast());

        RecyclerView grid = sheet.rootView.findViewById(R.id.recyclerView);
        for (int i : new int[]{2, 0, 2}) grid.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.imageView).performClick();
        sheet.rootView.findViewById(R.id.add_memory_button_next).performClick();
        Intent story = shadowOf(host).getNextStartedActivity();
        assertEquals(AddNewStoryActivity.class.getName(), story.getComponent().getClassName());
        assertEquals(List.of(AddMemoryFlowTest.Pictures.paths.get(0)), story.getStringArrayListExtra("images"));
    }
}
