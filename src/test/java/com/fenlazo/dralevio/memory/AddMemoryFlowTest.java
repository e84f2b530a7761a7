package com.fenlazo.dralevio.memory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlazo.dralevio.Activity.AddMemoryActivity;
import com.fenlazo.dralevio.Activity.CropImageActivity;
import com.fenlazo.dralevio.Activity.FilterImageActivity;
import com.fenlazo.dralevio.Activity.HomeActivity;
import com.fenlazo.dralevio.Activity.Memory.NewImageMemoryActivity;
import com.fenlazo.dralevio.Fragment.SelectPicturesFragment;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.TestBackend;
import com.yalantis.ucrop.UCropActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class AddMemoryFlowTest {

    /** The device's picture store: the files of the test, newest first (and no videos or songs). */
    public static class Pictures extends ContentProvider {
        public static final List<String> paths = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            if (uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) for (String path : paths) cursor.addRow(new Object[]{path, "Camera"});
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
    Store.User me;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.startBackend();
        me = TestBackend.user(server, "Asha Rao");
        TestBackend.signIn(me);
        server.store.table("trips").add(new JSONObject().put("id", server.store.nextId("trips")).put("user_id", me.id).put("title", "Goa in June"));
        Pictures.paths.clear();
        Pictures.paths.add(TestBackend.picture());
        Pictures.paths.add(TestBackend.picture());
        Robolectric.setupContentProvider(Pictures.class, MediaStore.AUTHORITY);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    AddMemoryActivity open() throws Exception {
        // The home's end drawer opens it.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.drawer_memory).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(AddMemoryActivity.class.getName(), next.getComponent().getClassName());
        AddMemoryActivity screen = Robolectric.buildActivity(AddMemoryActivity.class, next).setup().get();
        TestBackend.waitFor(() -> AddMemoryActivity.trip_spinner2.getAdapter() != null);
        return screen;
    }

    @Test
    public void aPickedPictureIsCroppedFilteredAndHandedToTheNewMemory() throws Exception {
        AddMemoryActivity addMemory = open();
        assertEquals(List.of("Goa in June"), AddMemoryActivity.tripStrList);
        RecyclerView grid = addMemory.findViewById(R.id.recyclerView);
        assertEquals(2, grid.getAdapter().getItemCount());

        // A tap selects the second picture and crops it.
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imageView).performClick();
        Intent cropIntent = shadowOf(addMemory).getNextStartedActivity();
        assertEquals(CropImageActivity.class.getName(), cropIntent.getComponent().getClassName());
        CropImageActivity cropScreen = Robolectric.buildActivity(CropImageActivity.class, cropIntent).setup().get();
        ShadowActivity.IntentForResult cropRequest = shadowOf(cropScreen).getNextStartedActivityForResult();
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, cropRequest.intent).setup().get();
        ArrayList<View> buttons = new ArrayList<>();
        crop.getWindow().getDecorView().findViewsWithText(buttons, "Crop", View.FIND_VIEWS_WITH_TEXT);
        buttons.get(0).performClick();
        shadowOf(cropScreen).receiveResult(cropRequest.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        assertTrue(cropScreen.isFinishing());
        String cropped = SelectPicturesFragment.list.get(1).croped_image;
        assertNotSame(Pictures.paths.get(1), cropped);

        addMemory.findViewById(R.id.add_memory_button_next).performClick();
        Intent filterIntent = shadowOf(addMemory).getNextStartedActivity();
        assertEquals(FilterImageActivity.class.getName(), filterIntent.getComponent().getClassName());
        assertEquals(List.of(cropped), filterIntent.getStringArrayListExtra("images"));

        FilterImageActivity filter = Robolectric.buildActivity(FilterImageActivity.class, filterIntent).setup().get();
        RecyclerView filters = filter.findViewById(R.id.filtersRecyclerView);
        Bitmap before = FilterImageActivity.bitmapList.get(0);
        // The second filter is Mono: the picture turns grey.
        filters.findViewHolderForAdapterPosition(1).itemView.performClick();
        Bitmap after = FilterImageActivity.bitmapList.get(0);
        assertNotSame(before, after);
        int pixel = after.getPixel(0, 0);
        assertEquals(android.graphics.Color.red(pixel), android.graphics.Color.blue(pixel));

        filter.findViewById(R.id.button_next).performClick();
        Intent newMemory = shadowOf(filter).getNextStartedActivity();
        assertEquals(NewImageMemoryActivity.class.getName(), newMemory.getComponent().getClassName());
        assertEquals(List.of(cropped), newMemory.getStringArrayListExtra("images"));
        assertTrue(filter.isFinishing());
    }

    /** A rotation re-creates the filter page through its no-argument constructor. */
    @Test
    public void theFilterScreenSurvivesARotation() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), FilterImageActivity.class)
                .putStringArrayListExtra("images", new ArrayList<>(List.of(Pictures.paths.get(0))));
        FilterImageActivity screen = Robolectric.buildActivity(FilterImageActivity.class, open).setup().recreate().get();
        RecyclerView filters = screen.findViewById(R.id.filtersRecyclerView);
        assertEquals(6, filters.getAdapter().getItemCount());
    }

    @Test
    public void nextNeedsAPictureAndATapAgainUnselects() throws Exception {
        AddMemoryActivity addMemory = open();
        RecyclerView grid = addMemory.findViewById(R.id.recyclerView);
        addMemory.findViewById(R.id.add_memory_button_next).performClick();
        assertEquals("Select at least one image", ShadowToast.getTextOfLatestToast());

        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageView).performClick();
        shadowOf(addMemory).getNextStartedActivity();
        TestBackend.waitFor(() -> grid.findViewHolderForAdapterPosition(0) != null);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageView).performClick();
        assertEquals(null, shadowOf(addMemory).getNextStartedActivity());
        ShadowToast.reset();
        addMemory.findViewById(R.id.add_memory_button_next).performClick();
        assertEquals("Select at least one image", ShadowToast.getTextOfLatestToast());
    }
}
