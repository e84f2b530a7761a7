package com.fenlazo.dralevio.places;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlazo.dralevio.Activity.AllCountryActivity;
import com.fenlazo.dralevio.Activity.SpecificCountryUsersActivity;
import com.fenlazo.dralevio.Adapter.ViewPagerAdapter;
import com.fenlazo.dralevio.BottomSheetFragment.CountryTripBottomSheetFragment;
import com.fenlazo.dralevio.Fragment.HashAllFragment;
import com.fenlazo.dralevio.Fragment.countryAlltab.CountryCultureTabFragment;
import com.fenlazo.dralevio.Fragment.countryAlltab.CountryFestivalTabFragment;
import com.fenlazo.dralevio.Fragment.countryAlltab.CountryFoodTabFragment;
import com.fenlazo.dralevio.Fragment.countryAlltab.CountryPlacesTabFragment;
import com.fenlazo.dralevio.Fragment.countryAlltab.CountryUserTabFragment;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.MemoryAllData;
import com.fenlazo.dralevio.Model.CountryModel;
import com.fenlazo.dralevio.Model.SuggetionModel;
import com.fenlazo.dralevio.R;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.function.IntFunction;

import backend.Store;

/** The countries that travellers come from, and a country's page with its travellers. */
@RunWith(RobolectricTestRunner.class)
public class CountriesTest {
    PlaceTestSupport places;

    @Before
    public void setUp() {
        places = new PlaceTestSupport();
    }

    @After
    public void tearDown() {
        places.stop();
    }

    Store.User traveller(String name, String country) {
        Store.User u = PlaceTestSupport.user(places.server, name);
        u.country = country;
        return u;
    }

    @Test
    public void theCountriesListOpensACountryWithItsTravellers() throws Exception {
        places.server.store.table("countries").add(new JSONObject().put("country_code", "PE").put("country", "Peru").put("cover_pic", "uploads/peru.png"));
        Store.User rosa = traveller("Rosa Quispe", "Peru");
        traveller("Jon Berg", "Norway");
        places.server.store.table("trips").add(new JSONObject().put("id", 1).put("user_id", rosa.id).put("title", "Andes"));

        AllCountryActivity activity = Robolectric.buildActivity(AllCountryActivity.class).setup().get();
        PlaceTestSupport.waitFor(() -> activity.countries.size() == 2);
        assertEquals("All Country (2)", activity.title.getText().toString());

        RecyclerView list = activity.countryRecycler;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        RecyclerView.ViewHolder peru = list.findViewHolderForAdapterPosition(1);
        assertEquals("Peru", ((TextView) peru.itemView.findViewById(R.id.country_name)).getText().toString());
        peru.itemView.findViewById(R.id.view_all).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SpecificCountryUsersActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("PE", next.getStringExtra("code"));
        SpecificCountryUsersActivity country = Robolectric.buildActivity(SpecificCountryUsersActivity.class, next).setup().get();
        assertEquals("Peru", country.titleText.getText().toString());
        assertEquals(6, country.tabLayout.getTabCount());

        CountryUserTabFragment travellers = (CountryUserTabFragment) ((ViewPagerAdapter) country.viewPager.getAdapter()).getItem(0);
        assertEquals("PE", travellers.countryCode);
        PlaceTestSupport.waitFor(() -> travellers.users.size() == 1);
        SuggetionModel user = (SuggetionModel) travellers.users.get(0);
        assertEquals("Rosa Quispe", user.getName());
        assertEquals("1", user.getTrips());
        assertEquals("0", user.getIs_follow());
    }

    @Test
    public void typingNarrowsTheCountriesByName() throws Exception {
        traveller("A", "Peru");
        traveller("B", "Portugal");
        traveller("C", "Norway");
        AllCountryActivity activity = Robolectric.buildActivity(AllCountryActivity.class).setup().get();
        PlaceTestSupport.waitFor(() -> activity.countries.size() == 3);

        activity.searchView.setQuery("  ", false);
        PlaceTestSupport.settle();
        assertEquals(3, activity.adapter.getItemCount());
        activity.searchView.setQuery("P", false);
        PlaceTestSupport.waitFor(() -> activity.adapter.getItemCount() == 2);
        assertEquals("Portugal", ((CountryModel) activity.adapter.filteredCountries.get(1)).getName());
    }

    @Test
    public void theTravellersOfACountryComeTenAPageAndFollowingShows() throws Exception {
        Store.User first = null;
        for (int i = 0; i < 12; i++) {
            Store.User u = traveller("Traveller " + i, "Chile");
            if (first == null) first = u;
        }
        places.server.store.table("follows").add(new JSONObject().put("user_id", places.user.id).put("friend_id", first.id).put("status", "a"));
        Intent intent = new Intent().putExtra("code", "Chile").putExtra("cname", "Chile").putExtra("backimg", "");
        SpecificCountryUsersActivity country = Robolectric.buildActivity(SpecificCountryUsersActivity.class, intent).setup().get();
        CountryUserTabFragment travellers = (CountryUserTabFragment) ((ViewPagerAdapter) country.viewPager.getAdapter()).getItem(0);
        PlaceTestSupport.waitFor(() -> travellers.users.size() == 10);
        assertEquals("1", ((SuggetionModel) travellers.users.get(0)).getIs_follow());

        travellers.loadPage(++travellers.page, travellers.countryCode);
        PlaceTestSupport.waitFor(() -> travellers.users.size() == 12);
        travellers.loadPage(++travellers.page, travellers.countryCode);
        PlaceTestSupport.settle();
        assertEquals(12, travellers.users.size());
        assertTrue(travellers.page == 3);
    }

    void memory(int id, int tripId, String text) throws Exception {
        places.server.store.table("memories").add(new JSONObject().put("id", id).put("user_id", places.user.id).put("trip_id", tripId)
                .put("post_text", text).put("location", "Cusco").put("time", "1600000000")
                .put("memory_doc", new JSONArray().put(new JSONObject().put("id", "" + id).put("user_id", "" + places.user.id)
                        .put("trip_id", "" + tripId).put("memory_id", "" + id).put("experience_id", "").put("file", "uploads/m.png")
                        .put("file_type", "image").put("time", "1600000000"))));
    }

    @Test
    public void aCountrysTabsShowTheMemoriesOfTheirKindFromTripsThere() throws Exception {
        places.server.store.table("countries").add(new JSONObject().put("country_code", "PE").put("country", "Peru").put("cover_pic", ""));
        places.server.store.table("trips").add(new JSONObject().put("id", 1).put("user_id", places.user.id).put("title", "Andes").put("country", "Peru"));
        places.server.store.table("trips").add(new JSONObject().put("id", 2).put("user_id", places.user.id).put("title", "Fjords").put("country", "Norway"));
        memory(1, 1, "Machu Picchu at dawn #Places");
        memory(2, 1, "Inti Raymi #Festivals");
        memory(3, 2, "Geiranger #Places");
        memory(4, 1, "Just a view, #Placesto see");
        memory(5, 1, "Rainbow Mountain #Trips");

        Intent intent = new Intent().putExtra("code", "PE").putExtra("cname", "Peru").putExtra("backimg", "");
        SpecificCountryUsersActivity country = Robolectric.buildActivity(SpecificCountryUsersActivity.class, intent).setup().get();
        ViewPagerAdapter tabs = (ViewPagerAdapter) country.viewPager.getAdapter();
        CountryPlacesTabFragment placesTab = (CountryPlacesTabFragment) tabs.getItem(1);
        CountryFestivalTabFragment festivals = (CountryFestivalTabFragment) tabs.getItem(2);
        HashAllFragment trips = (HashAllFragment) tabs.getItem(5);
        PlaceTestSupport.waitFor(() -> placesTab.places.size() == 1 && festivals.memoryList.size() == 1 && trips.places.size() == 1);
        PlaceTestSupport.settle();

        assertEquals(1, placesTab.places.size());
        assertEquals("Machu Picchu at dawn #Places", ((MemoryAllData) placesTab.places.get(0)).getPost_text());
        assertEquals("Andes", ((MemoryAllData) festivals.memoryList.get(0)).getTrip().getTitle());
        assertEquals(View.GONE, placesTab.getView().findViewById(R.id.noDataTv).getVisibility());
        assertEquals(View.GONE, trips.noDataView.getVisibility());
    }

    /** A place picked in the schedule dialog of a country memory's sheet is the place planned. */
    @Test
    public void aPlacePickedInTheCountrySheetsScheduleDialogIsThePlacePlanned() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CountryTripBottomSheetFragment sheet = new CountryTripBottomSheetFragment("1", "Memory", "", "", "Explore_Trending",
                "Cusco", "-13.53", "-71.97", "" + places.user.id, places.user.name, "");
        sheet.show(host.getSupportFragmentManager(), "sheet");
        PlaceTestSupport.settle();
        sheet.getView().findViewById(R.id.schedule).performClick();
        sheet.locationButton.performClick();
        Intent search = shadowOf(host).getNextStartedActivityForResult().intent;
        shadowOf(host).receiveResult(search, Activity.RESULT_OK,
                new Intent().putExtra("places.place", new Place("p1", "Machu Picchu", "Machu Picchu, Peru", new LatLng(-13.16, -72.54))));
        assertEquals("Machu Picchu, Peru", sheet.locationButton.getText().toString());
        assertEquals("Machu Picchu~Machu Picchu, Peru", sheet.selectedLocation);
        assertEquals("-13.16", sheet.selectedLat);
    }

    /** The country memory's sheet outlives a rotation with its place. */
    @Test
    public void theCountrySheetOutlivesARotation() throws Exception {
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        new CountryTripBottomSheetFragment("1", "Memory", "", "", "Explore_Trending", "Cusco", "-13.53", "-71.97",
                "" + places.user.id, places.user.name, "").show(host.get().getSupportFragmentManager(), "sheet");
        PlaceTestSupport.settle();
        host.recreate();
        PlaceTestSupport.settle();
        host.get().getSupportFragmentManager().findFragmentByTag("sheet").getView().findViewById(R.id.map_card_view).performClick();
        assertEquals("-13.53", shadowOf(host.get()).getNextStartedActivity().getStringExtra("lat"));
    }

    /** A rotation re-creates a country's tabs, and a tab can get a new view: each lists that country's first page again. */
    @Test
    public void aCountrysTabsKeepTheirCountryThroughARotation() throws Exception {
        places.server.store.table("countries").add(new JSONObject().put("country_code", "PE").put("country", "Peru").put("cover_pic", ""));
        traveller("Rosa Quispe", "Peru");
        places.server.store.table("trips").add(new JSONObject().put("id", 1).put("user_id", places.user.id).put("title", "Andes").put("country", "Peru"));
        memory(1, 1, "Cusco #Places #Festivals #Culture #Food #Trips");
        ActivityController<SpecificCountryUsersActivity> host = Robolectric.buildActivity(SpecificCountryUsersActivity.class,
                new Intent().putExtra("code", "PE").putExtra("cname", "Peru").putExtra("backimg", "")).setup();
        PlaceTestSupport.settle();
        host.recreate();
        IntFunction<Object> tab = i -> host.get().viewPager.getAdapter().instantiateItem(host.get().viewPager, i);
        CountryUserTabFragment travellers = (CountryUserTabFragment) tab.apply(0);
        CountryPlacesTabFragment placesTab = (CountryPlacesTabFragment) tab.apply(1);
        CountryFestivalTabFragment festivals = (CountryFestivalTabFragment) tab.apply(2);
        CountryCultureTabFragment culture = (CountryCultureTabFragment) tab.apply(3);
        CountryFoodTabFragment food = (CountryFoodTabFragment) tab.apply(4);
        HashAllFragment trips = (HashAllFragment) tab.apply(5);
        PlaceTestSupport.waitFor(() -> travellers.users.size() == 1 && placesTab.places.size() == 1 && festivals.memoryList.size() == 1
                && culture.cultureList.size() == 1 && food.memories.size() == 1 && trips.places.size() == 1);

        // A tab's view made again (as on a return from the back stack) lists its travellers from the first page.
        travellers.loadPage(++travellers.page, travellers.countryCode);
        PlaceTestSupport.settle();
        host.get().getSupportFragmentManager().beginTransaction().detach(travellers).commitNow();
        host.get().getSupportFragmentManager().beginTransaction().attach(travellers).commitNow();
        PlaceTestSupport.waitFor(() -> travellers.users.size() == 1);
    }
}
