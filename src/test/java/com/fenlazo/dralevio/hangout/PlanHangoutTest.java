package com.fenlazo.dralevio.hangout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlazo.dralevio.Activity.NewHangoutActivity;
import com.fenlazo.dralevio.Activity.PlanHangoutActivity;
import com.fenlazo.dralevio.Model.FriendBean;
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

import backend.BackendServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class PlanHangoutTest {

    BackendServer server;
    Store.User me, friend;

    @Before
    public void setUp() {
        server = HangoutTestSupport.startBackend();
        me = HangoutTestSupport.user(server, "Meera Shah");
        friend = HangoutTestSupport.user(server, "Kabir Das");
        HangoutTestSupport.signIn(me);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opened as the check-in and memory screens open it: a place, and maybe a cover picture. */
    PlanHangoutActivity open(String cover) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlanHangoutActivity.class)
                .putExtra("name", "Baga Beach").putExtra("lat", "15.5553").putExtra("long", "73.7517").putExtra("place_id", "p-baga");
        if (cover != null) intent.putExtra("images", cover);
        return Robolectric.buildActivity(PlanHangoutActivity.class, intent).setup().get();
    }

    @Test
    public void plansAHangoutWithATaggedFriend() throws Exception {
        PlanHangoutActivity screen = open(HangoutTestSupport.picture());
        assertEquals("Baga Beach", screen.locationEt.getText().toString());
        screen.titleEditText.setText("Sunset volleyball");
        // What the date and time pickers leave behind.
        screen.startDateTimeButton.setText("20/6/2031 5:30 PM");
        screen.selectedTimestamp = 1939822200L;
        FriendBean kabir = new FriendBean();
        kabir.setId("" + friend.id);
        kabir.setName(friend.name);
        screen.friendBeanAddedList.add(kabir);

        screen.addHangoutButton.performClick();
        HangoutTestSupport.waitFor(screen::isFinishing);

        assertEquals(1, server.store.table("hangouts").size());
        JSONObject hangout = server.store.table("hangouts").get(0);
        assertEquals("Sunset volleyball", hangout.getString("title"));
        assertEquals("Baga Beach", hangout.getString("location"));
        assertEquals("15.5553", hangout.getString("latitude"));
        assertEquals("1939822200", hangout.getString("datetime"));
        assertEquals("" + friend.id, hangout.getJSONArray("tags").getJSONObject(0).getString("friend_id"));
        assertNotNull(server.store.upload(hangout.getString("cover_image")));
        assertEquals("Hangout created successfully.", ShadowToast.getTextOfLatestToast());
    }

    /** Opened from a place's plan sheet: the place and its coordinates come in the extras. */
    @Test
    public void aHangoutFromAPlaceSheetKeepsThePlacesCoordinates() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewHangoutActivity.class)
                .putExtra("images", HangoutTestSupport.picture()).putExtra("place_id2", "p-baga").putExtra("place_id1", "Baga Beach")
                .putExtra("start_lat1", "15.5553").putExtra("start_lng1", "73.7517");
        NewHangoutActivity screen = Robolectric.buildActivity(NewHangoutActivity.class, intent).setup().get();
        screen.titleEditText.setText("Sunset volleyball");
        // What the date and time pickers and the cover crop leave behind.
        screen.startDateTimeButton.setText("20/6/2031 5:30 PM");
        screen.croppedImagePath = intent.getStringExtra("images");

        screen.addHangoutButton.performClick();
        HangoutTestSupport.waitFor(screen::isFinishing);

        JSONObject hangout = server.store.table("hangouts").get(0);
        assertEquals("Baga Beach", hangout.getString("location"));
        assertEquals("15.5553", hangout.getString("latitude"));
        assertEquals("73.7517", hangout.getString("longitude"));
    }

    @Test
    public void aHangoutNeedsACoverPicture() throws Exception {
        PlanHangoutActivity screen = open(null);
        screen.titleEditText.setText("Sunset volleyball");
        screen.startDateTimeButton.setText("20/6/2031 5:30 PM");
        screen.addHangoutButton.performClick();
        HangoutTestSupport.settle();

        assertEquals("Select Cover Image.", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertEquals(0, server.store.table("hangouts").size());
    }

    @Test
    public void friendsFoundByNameAreAddedToTheHangout() throws Exception {
        HangoutTestSupport.befriend(server, me, friend);
        HangoutTestSupport.user(server, "Kabir Singh");
        PlanHangoutActivity screen = open(HangoutTestSupport.picture());
        screen.addFriendsButton.performClick();
        AlertDialog search = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) search.findViewById(R.id.searchFriendEt)).setText("kab");
        // Only friends are found: Kabir Singh is no friend.
        HangoutTestSupport.waitFor(() -> screen.friendSearchResults.size() == 1);
        HangoutTestSupport.settle();
        assertEquals(1, screen.friendSearchResults.size());
        assertEquals("Kabir Das", screen.friendSearchResults.get(0).getName());

        RecyclerView results = search.findViewById(R.id.recyclerView);
        PingFeedTest.row(results, 0).findViewById(R.id.checkbox).performClick();
        assertEquals("" + friend.id, screen.friendBeanAddedList.get(0).getId());
        assertEquals("1 Friends Added", PlanHangoutActivity.friendListTv.getText().toString());
    }
}
