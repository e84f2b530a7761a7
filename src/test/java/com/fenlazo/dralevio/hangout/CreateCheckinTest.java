package com.fenlazo.dralevio.hangout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fenlazo.dralevio.Activity.CreateCheckin;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class CreateCheckinTest {

    BackendServer server;
    Store.User me;

    @Before
    public void setUp() {
        server = HangoutTestSupport.startBackend();
        me = HangoutTestSupport.user(server, "Anita Pillai");
        HangoutTestSupport.signIn(me);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void checksInAtAPickedPlace() throws Exception {
        CreateCheckin screen = Robolectric.buildActivity(CreateCheckin.class).setup().get();
        // What the cover crop and the place picker leave behind.
        screen.coverPath = HangoutTestSupport.picture();
        screen.locationButton.setText("Fort Kochi");
        screen.latitude = "9.9658";
        screen.longitude = "76.2421";
        screen.titleEdit.setText("Chinese fishing nets");
        screen.hashtagEdit.setText("#kerala #sunset");

        screen.createButton.performClick();
        HangoutTestSupport.waitFor(screen::isFinishing);

        JSONObject checkIn = server.store.table("check_ins").get(0);
        assertEquals("Chinese fishing nets", checkIn.getString("title"));
        assertEquals("Fort Kochi", checkIn.getString("location_name"));
        assertEquals("#kerala #sunset", checkIn.getString("tags"));
        assertEquals("" + me.id, checkIn.getString("user_id"));
        assertNotNull(server.store.upload(checkIn.getString("image")));
        Intent home = shadowOf(screen).getNextStartedActivity();
        while (!home.getComponent().getClassName().endsWith("HomeActivity")) home = shadowOf(screen).getNextStartedActivity();
        assertEquals("trip_nav", home.getStringExtra("type"));
    }

    @Test
    public void aPlaceIsAskedForBeforeTheTitle() throws Exception {
        CreateCheckin screen = Robolectric.buildActivity(CreateCheckin.class).setup().get();
        screen.coverPath = HangoutTestSupport.picture();
        screen.createButton.performClick();
        HangoutTestSupport.settle();
        assertEquals("Please select location", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.store.table("check_ins").size());
    }
}
