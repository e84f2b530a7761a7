package com.fenlazo.dralevio.trips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.TextView;

import com.fenlazo.dralevio.Activity.CreateTripActivity;
import com.fenlazo.dralevio.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import backend.BackendServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class CreateTripActivityTest {

    BackendServer server;
    Store.User me;

    @Before
    public void setUp() {
        server = TripTestSupport.startBackend();
        me = TripTestSupport.signedIn(server, "Ravi Kumar");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    CreateTripActivity open() throws Exception {
        File cover = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cover.png");
        try (FileOutputStream out = new FileOutputStream(cover)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateTripActivity.class).putExtra("images", cover.getPath());
        CreateTripActivity activity = Robolectric.buildActivity(CreateTripActivity.class, intent).setup().get();
        TripTestSupport.waitFor(() -> activity.categoryNames.size() > 1);
        return activity;
    }

    @Test
    public void createsATripWithItsCoverAndShowsTheSummary() throws Exception {
        CreateTripActivity activity = open();
        assertEquals("Family", activity.categoryNames.get(3));
        activity.titleEditText.setText("Goa with family");
        activity.tripCategorySpinner.setSelection(3);
        TripTestSupport.waitFor(() -> activity.tripCategoryId.equals("3"));

        activity.createTripButton.performClick();
        TripTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.trip_tittle_text_view) != null);

        assertEquals(1, server.store.table("trips").size());
        JSONObject trip = server.store.table("trips").get(0);
        assertEquals(me.id, trip.getInt("user_id"));
        assertEquals("Goa with family", trip.getString("title"));
        assertEquals("3", trip.getString("trip_category"));
        assertTrue(server.store.upload(trip.getString("cover_img")).bytes.length > 0);
        TextView summaryTitle = ShadowDialog.getLatestDialog().findViewById(R.id.trip_tittle_text_view);
        assertEquals("Goa with family", summaryTitle.getText().toString());
    }

    @Test
    public void aTripWithoutATitleIsRefusedWithTheServerMessage() throws Exception {
        CreateTripActivity activity = open();
        activity.tripCategorySpinner.setSelection(1);
        TripTestSupport.waitFor(() -> activity.tripCategoryId.equals("1"));

        activity.createTripButton.performClick();
        TripTestSupport.waitFor(() -> "The title field is required.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, server.store.table("trips").size());
    }
}
