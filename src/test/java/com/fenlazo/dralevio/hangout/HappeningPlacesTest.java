package com.fenlazo.dralevio.hangout;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlazo.dralevio.Activity.HappeningDetailActivity;
import com.fenlazo.dralevio.Activity.HappeningPlacesActivity;
import com.fenlazo.dralevio.Bean.HappeningPlacesBean;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.Store;

/** The cafés around a city, as its "happening" button lists them, and one opened in detail. */
@RunWith(RobolectricTestRunner.class)
public class HappeningPlacesTest {

    BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = HangoutTestSupport.startBackend();
        Store.User me = HangoutTestSupport.user(server, "Ravi Kumar");
        HangoutTestSupport.signIn(me);
        place("p-bodega", "Cafe Bodega", 15.4980, 73.8290, "cafe", true);
        place("p-mojo", "Mojo Cafe", 15.4915, 73.8280, "cafe", null);
        place("p-museum", "Goa State Museum", 15.4960, 73.8300, "museum", true);
        place("p-far", "Far Away Cafe", 15.6500, 73.9500, "cafe", true);
    }

    void place(String id, String name, double lat, double lng, String type, Boolean open) throws Exception {
        JSONObject row = new JSONObject().put("place_id", id).put("name", name).put("lat", lat).put("lng", lng).put("rating", 4.5)
                .put("vicinity", name + ", Panaji").put("photo_reference", "ref-" + id).put("types", new JSONArray().put(type));
        if (open != null) row.put("open_now", open);
        server.store.table("places").add(row);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theCafesNearTheCityListNearestFirstAndOpenInDetail() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HappeningPlacesActivity.class)
                .putExtra("countryId", "101").putExtra("latitude", "15.4909").putExtra("longitude", "73.8278");
        HappeningPlacesActivity screen = Robolectric.buildActivity(HappeningPlacesActivity.class, intent).setup().get();
        HangoutTestSupport.waitFor(() -> screen.placeList.size() == 2);
        assertEquals("Mojo Cafe", ((HappeningPlacesBean) screen.placeList.get(0)).getPlace_title());
        assertEquals("Cafe Bodega", ((HappeningPlacesBean) screen.placeList.get(1)).getPlace_title());

        RecyclerView list = screen.findViewById(R.id.recyclerView);
        View first = PingFeedTest.row(list, 0);
        // No opening hours known: counted as open.
        assertEquals("Open Now", ((TextView) first.findViewById(R.id.status_text_view)).getText().toString());
        assertEquals("Mojo Cafe, Panaji", ((TextView) first.findViewById(R.id.desc_2_text_view)).getText().toString());
        PingFeedTest.row(list, 1).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(HappeningDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("p-bodega", detail.getStringExtra("place_id"));
        assertEquals("15.498", detail.getStringExtra("lattitude"));
    }

    @Test
    public void aPlacesDetailsShowAndACheckInThereIsSavedWithItsAlert() throws Exception {
        HangoutTestSupport.workManager();
        server.store.table("places").get(0).put("formatted_address", "Campal, Panaji, Goa").put("weekday_text",
                new JSONArray().put("Monday: 9:00 AM – 10:00 PM"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HappeningDetailActivity.class).putExtra("place_id", "p-bodega")
                .putExtra("place", "Cafe Bodega").putExtra("place_title", "Cafe Bodega").putExtra("lattitude", "15.498").putExtra("longitude", "73.829");
        HappeningDetailActivity detail = Robolectric.buildActivity(HappeningDetailActivity.class, intent).setup().get();
        HangoutTestSupport.waitFor(() -> detail.titleTv.getText().toString().equals("Cafe Bodega"));
        assertEquals("Campal, Panaji, Goa", detail.addressTv.getText().toString());
        assertEquals("Open Now", detail.statusTv.getText().toString());
        assertEquals(1, detail.timingList.size());

        detail.createAlertTv.performClick();
        assertEquals("Cafe Bodega", detail.startLocationButton.getText().toString());
        // The date and time as the pickers leave them (the time picker of materialdatetimepicker 3.6.4
        // needs the old support library, which the build does not have, to inflate).
        detail.selectedDateTime = "20/6/2031 18:30 PM";
        detail.timestamp = MyUtils.convertDateTimeToTimeStamp(detail.selectedDateTime);
        detail.createTripButton.performClick();
        HangoutTestSupport.waitFor(() -> "Check in added for Cafe Bodega.".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        JSONObject checkIn = server.store.table("customize_plans").get(0);
        assertEquals("Cafe Bodega", checkIn.getString("location"));
        assertEquals("" + MyUtils.convertDateTimeToTimeStamp("20/6/2031 18:30 PM"), checkIn.getString("date_time"));
        assertEquals("", checkIn.getString("trip_id"));
        // The alert row the app keeps for the reminder, and the form cleared for the next one.
        assertEquals("You have new checkin for Cafe Bodega", detail.dbHelper.getDueAlerts(MyUtils.convertDateTimeToTimeStamp("20/6/2031 18:30 PM")).get(0).getDetails());
        assertEquals("", detail.selectedLocation);
    }
}
