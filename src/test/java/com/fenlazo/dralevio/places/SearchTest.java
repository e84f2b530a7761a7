package com.fenlazo.dralevio.places;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenlazo.dralevio.Activity.SearchActivity;
import com.fenlazo.dralevio.Adapter.ViewPagerAdapter;
import com.fenlazo.dralevio.Fragment.SearchPlacesFragmentNew;
import com.fenlazo.dralevio.Fragment.SearchTravellersFragment;
import com.fenlazo.dralevio.Fragment.SearchTripsFragment;
import com.fenlazo.dralevio.Model.FriendsSuggestionModel;
import com.fenlazo.dralevio.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.Store;

/** SearchActivity's tabs ask the server for the typed text when the keyboard's search key is pressed. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    PlaceTestSupport places;

    @Before
    public void setUp() {
        places = new PlaceTestSupport();
    }

    @After
    public void tearDown() {
        places.stop();
    }

    static <T extends Fragment> T tab(SearchActivity activity, int position) {
        @SuppressWarnings("unchecked")
        T fragment = (T) ((ViewPagerAdapter) activity.viewPager.getAdapter()).getItem(position);
        return fragment;
    }

    /** The one picture of a memory, as the memory routes keep it. */
    static JSONArray doc(int memoryId) throws Exception {
        return new JSONArray().put(new JSONObject().put("id", "" + memoryId).put("user_id", "1").put("trip_id", "7")
                .put("memory_id", "" + memoryId).put("experience_id", "").put("file", "uploads/m" + memoryId + ".png")
                .put("file_type", "image").put("time", "1600000000"));
    }

    static void search(SearchActivity activity, String text) {
        SearchActivity.searchEditText.setText(text);
        SearchActivity.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void searchingFindsTravellersTripsAndPlaces() throws Exception {
        Store.User mira = PlaceTestSupport.user(places.server, "Mira Goa");
        PlaceTestSupport.user(places.server, "Ken Sato");
        places.server.store.table("follows").add(new JSONObject().put("user_id", places.user.id).put("friend_id", mira.id).put("status", "a"));
        Store.User raj = PlaceTestSupport.user(places.server, "Raj of Goa");
        for (Store.User sender : new Store.User[]{mira, raj}) {
            places.server.store.table("friend_requests").add(new JSONObject().put("id", "" + places.server.store.nextId("friend_requests"))
                    .put("user_id", sender.id).put("friend_id", places.user.id).put("status", "p"));
        }
        places.server.store.table("trips").add(new JSONObject().put("id", 7).put("user_id", mira.id).put("title", "Beaches of Goa")
                .put("country", "India").put("trip_category", "1")
                .put("start_time", "1600000000").put("end_time", "1600500000").put("time", "1599000000"));
        places.server.store.table("memories").add(new JSONObject().put("id", 1).put("user_id", mira.id).put("trip_id", 7)
                .put("post_text", "Sunset fort #Places").put("location", "Aguada, Goa").put("time", "1600000000").put("memory_doc", doc(1)));
        places.server.store.table("memories").add(new JSONObject().put("id", 2).put("user_id", mira.id).put("trip_id", 7)
                .put("post_text", "Fish curry #Food").put("location", "Panaji, Goa").put("time", "1600000001").put("memory_doc", doc(2)));

        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        search(activity, "goa");

        SearchTravellersFragment travellers = tab(activity, 0);
        SearchTripsFragment trips = tab(activity, 1);
        SearchPlacesFragmentNew placesTab = tab(activity, 2);
        PlaceTestSupport.waitFor(() -> travellers.searchResults.size() == 2 && placesTab.places.size() == 1 && trips.trips.size() == 1);

        FriendsSuggestionModel found = (FriendsSuggestionModel) travellers.searchResults.get(0);
        assertEquals("Mira Goa", found.getName());
        assertEquals("1", found.getIs_friend());
        assertEquals(View.GONE, travellers.noDataView.getVisibility());
        RecyclerView list = travellers.getView().findViewById(R.id.recyclerView);
        PlacePostsTest.layOut(list);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // The request each traveller sent is answered from their row: Accept makes friends, Reject removes it.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.reject_friend_request_button).performClick();
        row.findViewById(R.id.accept_friend_request_button).performClick();
        List<JSONObject> requests = places.server.store.table("friend_requests");
        PlaceTestSupport.waitFor(() -> requests.size() == 1 && requests.get(0).optString("status").equals("a"));
        assertEquals(mira.id, requests.get(0).getInt("user_id"));
        assertEquals("Aguada, Goa", placesTab.places.get(0).getLocation());
        assertEquals("Beaches of Goa", placesTab.places.get(0).getTrip().getTitle());
    }

    @Test
    public void aSearchThatFindsNobodyShowsTheNoDataView() throws Exception {
        PlaceTestSupport.user(places.server, "Ken Sato");
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        SearchTravellersFragment travellers = tab(activity, 0);
        search(activity, "zz");
        PlaceTestSupport.waitFor(() -> travellers.noDataView.getVisibility() == View.VISIBLE);
        assertTrue(travellers.searchResults.isEmpty());

        search(activity, "   ");
        PlaceTestSupport.settle();
        assertTrue(travellers.searchResults.isEmpty());
    }

    @Test
    public void aSecondSearchSentBeforeTheFirstAnswersShowsOnlyItsResults() throws Exception {
        PlaceTestSupport.user(places.server, "Mira Goa");
        PlaceTestSupport.user(places.server, "Ken Pune");
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        SearchTravellersFragment travellers = tab(activity, 0);
        search(activity, "goa");
        search(activity, "pune");
        PlaceTestSupport.waitFor(() -> !travellers.searchResults.isEmpty());
        PlaceTestSupport.settle();
        assertEquals(1, travellers.searchResults.size());
        assertEquals("Ken Pune", ((FriendsSuggestionModel) travellers.searchResults.get(0)).getName());
    }

    @Test
    public void pullingToRefreshWithNoTextStopsTheSpinnerOnEveryTab() throws Exception {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        for (int i = 0; i < activity.viewPager.getAdapter().getCount(); i++) {
            activity.viewPager.setCurrentItem(i);
            PlaceTestSupport.settle();
            SwipeRefreshLayout layout = tab(activity, i).getView().findViewById(R.id.swipeRefreshLayout);
            // A pull shows the spinner and then calls the tab's refresh listener.
            layout.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
            assertFalse(activity.viewPager.getAdapter().getPageTitle(i).toString(), layout.isRefreshing());
        }
    }

    @Test
    public void aSearchThatFailsStopsTheSpinnerOnEveryTab() throws Exception {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        PlaceTestSupport.stopServing(places.server);
        SearchActivity.searchEditText.setText("goa");
        for (int i = 0; i < activity.viewPager.getAdapter().getCount(); i++) {
            activity.viewPager.setCurrentItem(i);
            PlaceTestSupport.settle();
            SwipeRefreshLayout layout = tab(activity, i).getView().findViewById(R.id.swipeRefreshLayout);
            layout.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
            PlaceTestSupport.until(() -> !layout.isRefreshing());
            assertFalse(activity.viewPager.getAdapter().getPageTitle(i).toString(), layout.isRefreshing());
        }
    }
}
