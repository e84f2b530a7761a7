package com.fenlazo.dralevio.places;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlazo.dralevio.Activity.HashDataActivity;
import com.fenlazo.dralevio.Adapter.ViewPagerAdapter;
import com.fenlazo.dralevio.Fragment.HashAllFragment;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.MemoryAllData;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A hashtag page (HashDataActivity): the memories of one kind from a country, newest first, ten a page as the list scrolls. */
@RunWith(RobolectricTestRunner.class)
public class HashtagTest {
    PlaceTestSupport places;

    @Before
    public void setUp() {
        places = new PlaceTestSupport();
    }

    @After
    public void tearDown() {
        places.stop();
    }

    @Test
    public void aHashtagPageListsThatKindFromTheCountryAPageAtATime() throws Exception {
        places.server.store.table("countries").add(new JSONObject().put("country_code", "GR").put("country", "Greece").put("cover_pic", ""));
        places.server.store.table("trips").add(new JSONObject().put("id", 3).put("user_id", places.user.id).put("title", "Islands").put("country", "Greece"));
        for (int i = 1; i <= 12; i++) {
            places.server.store.table("memories").add(new JSONObject().put("id", i).put("user_id", places.user.id).put("trip_id", 3)
                    .put("post_text", "Day " + i + (i == 5 ? " #Food" : " #Festivals")).put("location", "Naxos").put("time", "1600000000")
                    .put("memory_doc", PlacePostsTest.doc(i)));
        }
        Intent open = new Intent().putExtra("code", "GR").putExtra("cname", "Greece").putExtra("hash", "Festivals");
        HashDataActivity page = Robolectric.buildActivity(HashDataActivity.class, open).setup().get();
        assertEquals("Festivals of Greece", page.countryNameTv.getText().toString());
        HashAllFragment festivals = (HashAllFragment) ((ViewPagerAdapter) page.viewPager.getAdapter()).getItem(0);
        PlaceTestSupport.waitFor(() -> festivals.places.size() == 10);
        assertEquals("Day 12 #Festivals", ((MemoryAllData) festivals.places.get(0)).getPost_text());

        RecyclerView list = festivals.placeRecycler;
        int width = android.view.View.MeasureSpec.makeMeasureSpec(1000, android.view.View.MeasureSpec.EXACTLY);
        int height = android.view.View.MeasureSpec.makeMeasureSpec(800, android.view.View.MeasureSpec.EXACTLY);
        list.measure(width, height);
        list.layout(0, 0, 1000, 800);
        list.scrollToPosition(9);
        list.measure(width, height);
        list.layout(0, 0, 1000, 800);
        PlaceTestSupport.waitFor(() -> festivals.places.size() == 11);
        PlaceTestSupport.settle();
        assertEquals(11, festivals.places.size());
        assertEquals("Day 1 #Festivals", ((MemoryAllData) festivals.places.get(10)).getPost_text());
        assertEquals(android.view.View.GONE, festivals.noDataView.getVisibility());
    }
}
