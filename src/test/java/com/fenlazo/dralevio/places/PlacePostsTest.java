package com.fenlazo.dralevio.places;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlazo.dralevio.Activity.ClasisPostes;
import com.fenlazo.dralevio.Activity.ClasisSocoialPostes;
import com.fenlazo.dralevio.Activity.PlanHangoutActivity;
import com.fenlazo.dralevio.Adapter.ViewPagerAdapter;
import com.fenlazo.dralevio.Fragment.HashAllFragment;
import com.fenlazo.dralevio.Fragment.ViewClasisPostes;
import com.fenlazo.dralevio.Model.ClassispostData;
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

import backend.Store;

/** The classic posts of places (ClasisPostes) and a place's page with its classic and social posts (ClasisSocoialPostes). */
@RunWith(RobolectricTestRunner.class)
public class PlacePostsTest {
    PlaceTestSupport places;

    @Before
    public void setUp() {
        places = new PlaceTestSupport();
    }

    @After
    public void tearDown() {
        places.stop();
    }

    static JSONArray doc(int memoryId) throws Exception {
        return new JSONArray().put(new JSONObject().put("id", "" + memoryId).put("user_id", "1").put("trip_id", "3")
                .put("memory_id", "" + memoryId).put("experience_id", "").put("file", "uploads/m.png").put("file_type", "image").put("time", "1600000000"));
    }

    JSONObject classic(String name, String city, String type) throws Exception {
        JSONObject row = new JSONObject().put("id", places.server.store.nextId("classics")).put("name", name).put("city_name", city)
                .put("country_name", "Italy").put("country_code", "IT").put("description", name + " in " + city).put("image", "uploads/c.png")
                .put("latitude", "41.89").put("longitude", "12.49").put("type", type).put("tags", "#" + type);
        places.server.store.table("classics").add(row);
        return row;
    }

    static void layOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
    }

    @Test
    public void aClassicOpensItsPlaceWithClassicAndSocialPosts() throws Exception {
        places.server.store.table("countries").add(new JSONObject().put("country_code", "IT").put("country", "Italy").put("cover_pic", "uploads/italy.png"));
        classic("Colosseum", "Rome", "Things to do");
        classic("Carbonara", "Rome", "Food");
        Store.User luca = PlaceTestSupport.user(places.server, "Luca Neri");
        places.server.store.table("trips").add(new JSONObject().put("id", 3).put("user_id", luca.id).put("title", "Roma").put("city", "Rome").put("country", "Italy"));
        places.server.store.table("memories").add(new JSONObject().put("id", 9).put("user_id", luca.id).put("trip_id", 3)
                .put("post_text", "Night walk #Thingstodo").put("location", "Trastevere").put("time", "1600000000").put("memory_doc", doc(9)));

        Intent open = new Intent().putExtra("Country_name", "Italy").putExtra("Country_code", "IT");
        ClasisPostes grid = Robolectric.buildActivity(ClasisPostes.class, open).setup().get();
        PlaceTestSupport.waitFor(() -> grid.cubes.size() == 2);
        assertEquals("Italy", grid.countryName.getText().toString());
        layOut(grid.recyclerView);
        RecyclerView.ViewHolder first = grid.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("In Italy", ((TextView) first.itemView.findViewById(R.id.Thingscc)).getText().toString());
        first.itemView.performClick();

        PlaceTestSupport.waitFor(() -> shadowOf(grid).peekNextStartedActivity() != null);
        Intent next = shadowOf(grid).getNextStartedActivity();
        assertEquals(ClasisSocoialPostes.class.getName(), next.getComponent().getClassName());
        assertEquals("yes", next.getStringExtra("Match"));
        assertEquals("Colosseum", next.getStringExtra("Name"));

        ClasisSocoialPostes place = Robolectric.buildActivity(ClasisSocoialPostes.class, next).setup().get();
        assertEquals(2, place.tabLayout.getTabCount());
        assertEquals("Colosseum", place.descriptionTextView.getText().toString());
        ViewPagerAdapter tabs = (ViewPagerAdapter) place.viewPager.getAdapter();
        ViewClasisPostes classics = (ViewClasisPostes) tabs.getItem(0);
        HashAllFragment social = (HashAllFragment) tabs.getItem(1);
        PlaceTestSupport.waitFor(() -> classics.items.size() == 1 && social.places.size() == 1 && place.backImage != null);

        ClassispostData shown = (ClassispostData) classics.items.get(0);
        assertEquals("Colosseum", shown.getName());
        assertEquals("Luca Neri", shown.getUserBean().get(0).getName());
        assertEquals("Trastevere", ((MemoryAllData) social.places.get(0)).getLocation());
        assertEquals("uploads/italy.png", place.backImage);
    }

    @Test
    public void aKindWithoutClassicsOpensTheNewestMemoryOfThatKind() throws Exception {
        places.server.store.table("countries").add(new JSONObject().put("country_code", "IT").put("country", "Italy").put("cover_pic", ""));
        classic("Colosseum", "Rome", "Things to do");
        places.server.store.table("trips").add(new JSONObject().put("id", 3).put("user_id", places.user.id).put("title", "Roma").put("country", "Italy"));
        places.server.store.table("memories").add(new JSONObject().put("id", 9).put("user_id", places.user.id).put("trip_id", 3)
                .put("post_text", "Gelato #Food").put("location", "Piazza Navona").put("lat", "41.9").put("lng", "12.47")
                .put("time", "1600000000").put("memory_doc", doc(9)));
        ClasisPostes grid = Robolectric.buildActivity(ClasisPostes.class, new Intent().putExtra("Country_name", "Italy").putExtra("Country_code", "IT")).setup().get();
        PlaceTestSupport.waitFor(() -> grid.cubes.size() == 1);
        grid.cubes.get(0).setType("Food");
        layOut(grid.recyclerView);
        grid.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();

        PlaceTestSupport.waitFor(() -> shadowOf(grid).peekNextStartedActivity() != null);
        Intent next = shadowOf(grid).getNextStartedActivity();
        assertEquals("no", next.getStringExtra("Match"));
        assertEquals("Gelato #Food", next.getStringExtra("Description"));
        ClasisSocoialPostes place = Robolectric.buildActivity(ClasisSocoialPostes.class, next).setup().get();
        assertEquals(1, place.tabLayout.getTabCount());
        HashAllFragment social = (HashAllFragment) ((ViewPagerAdapter) place.viewPager.getAdapter()).getItem(0);
        PlaceTestSupport.waitFor(() -> social.places.size() == 1 && place.backImage != null);
        assertEquals("", place.backImage);
    }

    @Test
    public void aClassicsPlanButtonPlansAHangoutAtTheKnownPlaceThere() throws Exception {
        classic("Colosseum", "Rome", "Things to do");
        places.server.store.table("places").add(new JSONObject().put("place_id", "far").put("name", "Ostia Antica").put("formatted_address", "Ostia, Rome, Italy")
                .put("lat", 41.75).put("lng", 12.29));
        places.server.store.table("places").add(new JSONObject().put("place_id", "colosseo").put("name", "Colosseo").put("formatted_address", "Piazza del Colosseo, Rome, Lazio, Italy")
                .put("lat", 41.8902).put("lng", 12.4922));
        Intent open = new Intent().putExtra("Name", "Colosseum").putExtra("Country_name", "Italy").putExtra("Country_code", "IT").putExtra("Type", "Things to do")
                .putExtra("City_name", "Rome").putExtra("latitude", "41.89").putExtra("longitude", "12.49").putExtra("Match", "yes");
        ClasisSocoialPostes place = Robolectric.buildActivity(ClasisSocoialPostes.class, open).setup().get();
        ViewClasisPostes classics = (ViewClasisPostes) ((ViewPagerAdapter) place.viewPager.getAdapter()).getItem(0);
        PlaceTestSupport.waitFor(() -> classics.items.size() == 1);
        layOut(classics.recyclerView);
        classics.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.plancetohangout).performClick();

        PlaceTestSupport.waitFor(() -> shadowOf(place).peekNextStartedActivity() != null);
        Intent plan = shadowOf(place).getNextStartedActivity();
        assertEquals(PlanHangoutActivity.class.getName(), plan.getComponent().getClassName());
        assertEquals("colosseo", plan.getStringExtra("place_id"));
        assertEquals("Rome", plan.getStringExtra("name"));
    }

    @Test
    public void aClassicsCardShowsTheWeatherAtItsPlace() throws Exception {
        classic("Colosseum", "Rome", "Things to do");
        Intent open = new Intent().putExtra("Name", "Colosseum").putExtra("Country_name", "Italy").putExtra("Country_code", "IT").putExtra("Type", "Things to do")
                .putExtra("City_name", "Rome").putExtra("latitude", "41.89").putExtra("longitude", "12.49").putExtra("Match", "yes");
        ClasisSocoialPostes place = Robolectric.buildActivity(ClasisSocoialPostes.class, open).setup().get();
        ViewClasisPostes classics = (ViewClasisPostes) ((ViewPagerAdapter) place.viewPager.getAdapter()).getItem(0);
        PlaceTestSupport.waitFor(() -> classics.items.size() == 1);
        layOut(classics.recyclerView);
        ClassispostData shown = (ClassispostData) classics.items.get(0);
        PlaceTestSupport.waitFor(() -> shown.getDgreee() != null);
        // The service answers in kelvin unless the call asks for metric units; the card shows degrees C.
        double celsius = Double.parseDouble(shown.getDgreee().replace("° C", ""));
        org.junit.Assert.assertTrue(shown.getDgreee(), celsius > -20 && celsius < 45);
        org.junit.Assert.assertTrue(shown.getDgreeimage(), shown.getDgreeimage().matches("https://openweathermap.org/img/wn/01[dn]@2x.png"));
    }
}
