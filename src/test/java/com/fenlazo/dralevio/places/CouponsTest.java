package com.fenlazo.dralevio.places;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlazo.dralevio.Activity.HomeActivity;
import com.fenlazo.dralevio.Activity.SearchActivity;
import com.fenlazo.dralevio.Adapter.ViewPagerAdapter;
import com.fenlazo.dralevio.Fragment.NewsFeed.NewMuseFragment;
import com.fenlazo.dralevio.Fragment.SearchDealsFragment;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.ExploreAllData;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Coupons of vendors near the user: found in the search's Deals tab, and applied from the explore screen's coupon strip. */
@RunWith(RobolectricTestRunner.class)
public class CouponsTest {
    PlaceTestSupport places;

    @Before
    public void setUp() throws Exception {
        places = new PlaceTestSupport();
        MyApplication.sharedPreferences.setKey("current_lat", "12.97");
        MyApplication.sharedPreferences.setKey("current_lng", "77.59");
        vendor(1, "Dosa Camp", 12.98, 77.60);
        vendor(2, "Paris Bistro", 48.85, 2.29);
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        coupon(1, 1, "DOSA10", "Ten off dosas", today, "2999-12-31");
        coupon(2, 2, "BISTRO5", "Dosa night in Paris", today, "2999-12-31");
        coupon(3, 1, "OLD20", "Old dosa deal", "2020-01-01", "2020-12-31");
    }

    @After
    public void tearDown() {
        places.stop();
    }

    void vendor(int id, String name, double lat, double lng) throws Exception {
        places.server.store.table("vendors").add(new JSONObject().put("id", id).put("vendor_name", name).put("address1", "1 Main Road")
                .put("area", "Centre").put("city_id", "1").put("banner_image", "uploads/v" + id + ".png").put("latitude", lat).put("longitude", lng));
    }

    void coupon(int id, int vendor, String code, String name, String from, String to) throws Exception {
        places.server.store.table("coupons").add(new JSONObject().put("id", id).put("vendor_id", vendor).put("coupon_code_name", code)
                .put("promocode_name", name).put("image", "").put("value", "100").put("start_date", from).put("end_date", to));
    }

    @Test
    public void theDealsTabFindsTheValidCouponsNearTheUser() throws Exception {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        activity.viewPager.setCurrentItem(8);
        SearchDealsFragment deals = (SearchDealsFragment) ((ViewPagerAdapter) activity.viewPager.getAdapter()).getItem(8);
        SearchActivity.searchEditText.setText("dosa");
        SearchActivity.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        PlaceTestSupport.waitFor(() -> deals.offers.size() == 1);
        PlaceTestSupport.settle();
        assertEquals(1, deals.offers.size());
        assertEquals("DOSA10", ((ExploreAllData) deals.offers.get(0)).getOfferList().getCoupon_code_name());
        assertEquals("Dosa Camp", ((ExploreAllData) deals.offers.get(0)).getOfferList().getVendor().getVendor_name());
        assertEquals(View.GONE, deals.noDataView.getVisibility());
    }

    @Test
    public void aCouponAppliedFromTheExploreStripIsTheUsersOnce() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.drawer_explore).performClick();
        NewMuseFragment explore = (NewMuseFragment) home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        PlaceTestSupport.waitFor(() -> explore.offerList.size() == 2);
        RecyclerView strip = explore.checkInRecyclerView;
        strip.measure(0, 0);
        strip.layout(0, 0, 1080, 1920);
        strip.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.viewcuppon).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.viewcuppon).performClick();

        PlaceTestSupport.waitFor(() -> "Coupon DOSA10 applied.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, places.server.store.table("coupon_applications").size());
        assertEquals(places.user.id, places.server.store.table("coupon_applications").get(0).getInt("user_id"));

        // A coupon is applied once: a second tap is refused and the toast stays the first one's.
        ShadowToast.reset();
        dialog.findViewById(R.id.viewcuppon).performClick();
        PlaceTestSupport.settle();
        assertEquals(1, places.server.store.table("coupon_applications").size());
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
