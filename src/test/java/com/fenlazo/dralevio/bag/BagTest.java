package com.fenlazo.dralevio.bag;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.fenlazo.dralevio.Activity.BagActivity;
import com.fenlazo.dralevio.Activity.SouvenirCommentActivity;
import com.fenlazo.dralevio.Adapter.ViewPagerAdapter;
import com.fenlazo.dralevio.Bean.CountryVisitedbean;
import com.fenlazo.dralevio.Fragment.CountriesFragment;
import com.fenlazo.dralevio.Fragment.CountryVisitedFragment;
import com.fenlazo.dralevio.Fragment.MySouvenirsFragment;

import androidx.viewpager.widget.ViewPager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** My bag: the countries I visited, and the souvenirs my trips brought. */
@RunWith(RobolectricTestRunner.class)
public class BagTest {
    BagTestSupport bag;

    @Before
    public void setUp() {
        bag = new BagTestSupport();
    }

    @After
    public void tearDown() {
        bag.stop();
    }

    void trip(int id, int userId, String title, String country) throws Exception {
        bag.server.store.table("trips").add(new JSONObject().put("id", id).put("user_id", userId).put("title", title)
                .put("country", country).put("trip_category", "1").put("cover_img", "").put("start_location", "Home")
                .put("end_location", country).put("city", "").put("start_time", "1600000000").put("end_time", "1600500000")
                .put("parent_id", "0").put("time", "1599000000").put("holiday_location", country)
                .put("holiday_lat", "10.0").put("holiday_long", "20.0"));
    }

    @Test
    public void theBagShowsMyVisitedCountriesThenMySouvenirs() throws Exception {
        trip(1, bag.user.id, "Andes", "Peru");
        trip(2, bag.user.id, "Fjords", "Norway");
        trip(3, bag.user.id + 1, "Not mine", "Chile");
        bag.server.store.table("souvenirs").add(new JSONObject().put("id", 1).put("user_id", bag.user.id).put("trip_id", 1)
                .put("name", "Alpaca scarf").put("image", "").put("time", "1600000000"));

        BagActivity activity = Robolectric.buildActivity(BagActivity.class, new Intent().putExtra("open", "2")).setup().get();
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        CountriesFragment countries = (CountriesFragment) activity.currentFragment;
        ViewPager pager = countries.getView().findViewById(com.fenlazo.dralevio.R.id.my_trips_viewPager);
        CountryVisitedFragment visited = (CountryVisitedFragment) ((ViewPagerAdapter) pager.getAdapter()).getItem(0);
        BagTestSupport.waitFor(() -> visited.countries.size() == 2);
        assertEquals("Andes", ((CountryVisitedbean) visited.countries.get(0)).getTitle());
        assertEquals("Norway", ((CountryVisitedbean) visited.countries.get(1)).getCountry());
        assertEquals(View.GONE, visited.noDataView.getVisibility());

        activity.tabLayout4.performClick();
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        MySouvenirsFragment souvenirs = (MySouvenirsFragment) activity.currentFragment;
        BagTestSupport.waitFor(() -> souvenirs.souvenirs != null && souvenirs.souvenirs.size() == 1);
        assertEquals(2, souvenirs.tripCount);
        assertEquals("Alpaca scarf", souvenirs.souvenirs.get(0).getName());
        assertEquals(View.GONE, souvenirs.noDataText.getVisibility());

        // A long press on a souvenir opens its comments.
        souvenirs.recyclerView.measure(0, 0);
        souvenirs.recyclerView.layout(0, 0, 1080, 1920);
        souvenirs.recyclerView.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        Intent comments = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(SouvenirCommentActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals("1", comments.getStringExtra("souvenir_id"));
        assertEquals("Alpaca scarf", comments.getStringExtra("title"));
    }

    /** A pull to refresh, then a scroll before the reply comes: the grid takes in the emptied list first. */
    @Test
    public void aScrollWhileTheVisitedCountriesRefreshDoesNotCrash() throws Exception {
        for (int i = 1; i <= 12; i++) trip(i, bag.user.id, "Trip " + i, "Country " + i);
        BagActivity activity = Robolectric.buildActivity(BagActivity.class, new Intent().putExtra("open", "2")).setup().get();
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        ViewPager pager = ((CountriesFragment) activity.currentFragment).getView().findViewById(com.fenlazo.dralevio.R.id.my_trips_viewPager);
        CountryVisitedFragment visited = (CountryVisitedFragment) ((ViewPagerAdapter) pager.getAdapter()).getItem(0);
        BagTestSupport.waitFor(() -> visited.countries.size() == 12);
        visited.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        visited.recyclerView.layout(0, 0, 1080, 300);
        java.lang.reflect.Field listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(visited.swipeRefreshLayout)).onRefresh();
        visited.recyclerView.scrollBy(0, 2000);
        BagTestSupport.waitFor(() -> visited.countries.size() == 12);
    }

    @Test
    public void removingAFavouritePlaceTakesItOffTheListAndTheServer() throws Exception {
        for (int i = 1; i <= 2; i++) {
            bag.server.store.table("favourite_places").add(new JSONObject().put("id", "" + i).put("user_id", "" + bag.user.id)
                    .put("place_id", "p" + i).put("place_name", i == 1 ? "Cafe Uno" : "Bar Due").put("place_lat", "45.4" + i)
                    .put("place_long", "9.1" + i).put("image", "").put("rating", "4"));
        }
        BagActivity activity = Robolectric.buildActivity(BagActivity.class, new Intent().putExtra("open", "2")).setup().get();
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        ViewPager pager = ((CountriesFragment) activity.currentFragment).getView().findViewById(com.fenlazo.dralevio.R.id.my_trips_viewPager);
        pager.setCurrentItem(2);
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        com.fenlazo.dralevio.Fragment.FavPlacesFragment favourites =
                (com.fenlazo.dralevio.Fragment.FavPlacesFragment) ((ViewPagerAdapter) pager.getAdapter()).getItem(2);
        BagTestSupport.waitFor(() -> favourites.places.size() == 2);
        favourites.recyclerView.measure(0, 0);
        favourites.recyclerView.layout(0, 0, 1080, 1920);
        favourites.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(com.fenlazo.dralevio.R.id.remove_button).performClick();

        BagTestSupport.waitFor(() -> bag.server.store.table("favourite_places").size() == 1);
        BagTestSupport.settle();
        assertEquals(1, favourites.places.size());
        assertEquals("Bar Due", ((com.fenlazo.dralevio.Model.FavPlaceBean) favourites.places.get(0)).getPlace_name());
        assertEquals("2", bag.server.store.table("favourite_places").get(0).getString("id"));
    }

    @Test
    public void removingAFavouritePlaceFoundBySearchRemovesThatPlace() throws Exception {
        for (int i = 1; i <= 2; i++) {
            bag.server.store.table("favourite_places").add(new JSONObject().put("id", "" + i).put("user_id", "" + bag.user.id)
                    .put("place_id", "p" + i).put("place_name", i == 1 ? "Cafe Uno" : "Bar Due").put("place_lat", "45.4" + i)
                    .put("place_long", "9.1" + i).put("image", "").put("rating", "4"));
        }
        BagActivity activity = Robolectric.buildActivity(BagActivity.class, new Intent().putExtra("open", "2")).setup().get();
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        ViewPager pager = ((CountriesFragment) activity.currentFragment).getView().findViewById(com.fenlazo.dralevio.R.id.my_trips_viewPager);
        pager.setCurrentItem(2);
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        com.fenlazo.dralevio.Fragment.FavPlacesFragment favourites =
                (com.fenlazo.dralevio.Fragment.FavPlacesFragment) ((ViewPagerAdapter) pager.getAdapter()).getItem(2);
        BagTestSupport.waitFor(() -> favourites.places.size() == 2);
        favourites.searchEditText.setText("Due");
        BagTestSupport.waitFor(() -> favourites.adapter.getItemCount() == 1);
        favourites.recyclerView.measure(0, 0);
        favourites.recyclerView.layout(0, 0, 1080, 1920);
        favourites.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(com.fenlazo.dralevio.R.id.remove_button).performClick();

        BagTestSupport.waitFor(() -> bag.server.store.table("favourite_places").size() == 1);
        BagTestSupport.settle();
        assertEquals("1", bag.server.store.table("favourite_places").get(0).getString("id"));
        assertEquals(0, favourites.adapter.getItemCount());
        assertEquals(1, favourites.places.size());
        assertEquals("Cafe Uno", ((com.fenlazo.dralevio.Model.FavPlaceBean) favourites.places.get(0)).getPlace_name());
    }
}
