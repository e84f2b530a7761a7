package com.fenlazo.dralevio.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fenlazo.dralevio.Activity.ProfileActivity;
import com.fenlazo.dralevio.Utils.MyApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    BackendServer server;
    Store.User me;

    @Before
    public void setUp() {
        server = PeopleTestSupport.startBackend();
        me = PeopleTestSupport.user(server, "Asha Rao");
        PeopleTestSupport.signIn(me);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsMyProfileAndSavesAnEdit() throws Exception {
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        assertEquals("Asha Rao", profile.profileNameText.getText().toString());
        assertEquals(me.email, profile.emailEditText.getText().toString());
        assertEquals(me.mobile, profile.mobileEditText.getText().toString());
        assertTrue(profile.femaleRadioButton.isChecked());

        profile.nameEditText.setText("Asha R. Menon");
        profile.maleRadioButton.setChecked(true);
        profile.updateButton.performClick();
        PeopleTestSupport.waitFor(profile::isFinishing);

        assertEquals("Asha R. Menon", server.store.user(me.id).name);
        assertEquals("m", server.store.user(me.id).gender);
        assertEquals("Asha R. Menon", MyApplication.sharedPreferences.getKey("name"));
        assertEquals("Asha R. Menon", profile.profileNameText.getText().toString());
    }

    @Test
    public void anInvalidEmailIsFlaggedAndNotSent() throws Exception {
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        profile.nameEditText.setText("Someone Else");
        profile.emailEditText.setText("not-an-email");
        profile.updateButton.performClick();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(profile.emailEditText.getError());
        assertFalse(profile.isFinishing());
        assertEquals("Asha Rao", server.store.user(me.id).name);
    }
}
