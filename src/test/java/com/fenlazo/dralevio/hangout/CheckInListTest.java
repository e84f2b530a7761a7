package com.fenlazo.dralevio.hangout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.fenlazo.dralevio.Fragment.FriendCheckIn;
import com.fenlazo.dralevio.Fragment.NewsFeed.MyCheckIn;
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

import backend.BackendServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class CheckInListTest {

    BackendServer server;
    Store.User me, friend;

    @Before
    public void setUp() {
        server = HangoutTestSupport.startBackend();
        me = HangoutTestSupport.user(server, "Ravi Kumar");
        friend = HangoutTestSupport.user(server, "Asha Rao");
        HangoutTestSupport.signIn(me);
        // The last location fix, as HomeActivity keeps it: Panaji.
        MyApplication.sharedPreferences.setKey("current_lat", "15.4909");
        MyApplication.sharedPreferences.setKey("current_lng", "73.8278");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A check-in as CreateCheckin leaves it in the stand-in (api/user/add-check-in-vendor). */
    void checkIn(Store.User by, String title, String place, String lat, String lng) throws Exception {
        server.store.table("check_ins").add(new JSONObject().put("id", "" + server.store.nextId("check_ins")).put("type", "checkIn")
                .put("user_id", "" + by.id).put("vendor_id", "").put("title", title).put("description", title).put("tags", "#goa")
                .put("latitude", lat).put("longitude", lng).put("location_name", place).put("image", "uploads/check-ins/a.png")
                .put("user", new JSONObject().put("id", "" + by.id).put("name", by.name).put("email", by.email).put("profile_pic", "")));
    }

    <T extends Fragment> T show(T fragment) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void myCheckInsNearbyShowAndALongPressDeletesOne() throws Exception {
        checkIn(me, "Sunset", "Miramar Beach", "15.4826", "73.8073");
        checkIn(me, "Gateway", "Mumbai", "18.9220", "72.8347");
        checkIn(friend, "Not mine", "Panaji", "15.4909", "73.8278");

        MyCheckIn tab = show(new MyCheckIn("user"));
        HangoutTestSupport.waitFor(() -> MyCheckIn.OfferAllDataList.size() == 1);
        View card = PingFeedTest.row(tab.recyclerView, 0);
        assertEquals("Miramar Beach", ((TextView) card.findViewById(R.id.locationTv)).getText().toString());
        assertEquals("Ravi Kumar", ((TextView) card.findViewById(R.id.nameTv)).getText().toString());

        card.findViewById(R.id.imgbcak).performLongClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.yes).performClick();
        HangoutTestSupport.waitFor(() -> MyCheckIn.OfferAllDataList.isEmpty());
        assertEquals("Check-in deleted.", ShadowToast.getTextOfLatestToast());
        assertEquals(2, server.store.table("check_ins").size());
    }

    @Test
    public void aFriendsCheckInsShowOnTheirProfileTab() throws Exception {
        checkIn(friend, "Fort walk", "Aguada Fort", "15.4920", "73.7737");
        checkIn(me, "Mine", "Panaji", "15.4909", "73.8278");

        FriendCheckIn tab = show(new FriendCheckIn("" + friend.id));
        HangoutTestSupport.waitFor(() -> FriendCheckIn.OfferAllDataList.size() == 1);
        assertEquals("Aguada Fort", FriendCheckIn.OfferAllDataList.get(0).getCheckIn().getLocation_name());
        assertEquals(View.GONE, tab.noDataTv.getVisibility());
    }

    @Test
    public void noCheckInsShowsTheEmptyText() throws Exception {
        MyCheckIn tab = show(new MyCheckIn("user"));
        HangoutTestSupport.waitFor(() -> tab.noDataText.getVisibility() == View.VISIBLE);
        assertTrue(MyCheckIn.OfferAllDataList.isEmpty());
    }
}
