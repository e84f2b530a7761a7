package com.fenlazo.dralevio.places;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.Intent;

import androidx.appcompat.widget.AppCompatRatingBar;

import com.fenlazo.dralevio.Activity.HashDataActivity;
import com.fenlazo.dralevio.Adapter.ViewPagerAdapter;
import com.fenlazo.dralevio.Fragment.HashAllFragment;
import com.fenlazo.dralevio.Fragment.countryAlltab.CountryPlacesAdapter;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.MemoryAllData;
import com.fenlazo.dralevio.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Rating a memory of a hashtag page: the stars go to the memory, once per user, and the page shows their mean. */
@RunWith(RobolectricTestRunner.class)
public class MemoryReviewTest {
    PlaceTestSupport places;
    JSONObject memory;
    HashAllFragment festivals;

    @Before
    public void setUp() throws Exception {
        places = new PlaceTestSupport();
        places.server.store.table("countries").add(new JSONObject().put("country_code", "GR").put("country", "Greece").put("cover_pic", ""));
        places.server.store.table("trips").add(new JSONObject().put("id", 3).put("user_id", places.user.id).put("title", "Islands").put("country", "Greece"));
        memory = new JSONObject().put("id", 7).put("user_id", places.user.id).put("trip_id", 3).put("post_text", "Lanterns #Festivals")
                .put("location", "Naxos").put("time", "1600000000").put("memory_doc", PlacePostsTest.doc(7));
        places.server.store.table("memories").add(memory);
        HashDataActivity page = Robolectric.buildActivity(HashDataActivity.class,
                new Intent().putExtra("code", "GR").putExtra("cname", "Greece").putExtra("hash", "Festivals")).setup().get();
        festivals = (HashAllFragment) ((ViewPagerAdapter) page.viewPager.getAdapter()).getItem(0);
        PlaceTestSupport.waitFor(() -> festivals.places.size() == 1);
    }

    @After
    public void tearDown() {
        places.stop();
    }

    CountryPlacesAdapter.PlaceViewHolder row() {
        PlacePostsTest.layOut(festivals.placeRecycler);
        return (CountryPlacesAdapter.PlaceViewHolder) festivals.placeRecycler.findViewHolderForAdapterPosition(0);
    }

    /** Taps the row's stars and gives the rating in the dialog that opens; returns the dialog. */
    Dialog rate(float stars) {
        row().ratingLayout.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AppCompatRatingBar) dialog.findViewById(R.id.ratingBar2)).setRating(stars);
        dialog.findViewById(R.id.yes).performClick();
        return dialog;
    }

    @Test
    public void aRatingIsKeptOnTheMemoryAndTheReloadedPageShowsItOnce() throws Exception {
        Dialog dialog = rate(4f);

        PlaceTestSupport.waitFor(() -> "Thank you for rating this memory.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(dialog.isShowing());
        PlaceTestSupport.waitFor(() -> festivals.places.size() == 1 && "4.0".equals(((MemoryAllData) festivals.places.get(0)).getRatings()));
        JSONObject stored = memory.getJSONArray("rating").getJSONObject(0);
        assertEquals(places.user.id, stored.getInt("user_id"));
        assertEquals(4, stored.getInt("review"));
        assertEquals(4f, row().ratingBar.getRating(), 0f);

        row().ratingLayout.performClick();
        assertEquals("You have already rate this memory.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSecondRatingFromAStalePageIsRefusedWithTheServersMessage() throws Exception {
        memory.put("rating", new JSONArray().put(new JSONObject().put("id", 1).put("user_id", places.user.id).put("memory_id", 7)
                .put("review", 2).put("created_at", "2026-01-01 10:00:00").put("updated_at", "2026-01-01 10:00:00").put("time", 1767261600)))
                .put("ratings", "2.0");

        Dialog dialog = rate(5f);

        PlaceTestSupport.waitFor(() -> "You have already rated this memory.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(dialog.isShowing());
        assertEquals(1, memory.getJSONArray("rating").length());
        assertEquals("2.0", memory.getString("ratings"));
    }
}
