package com.fenlazo.dralevio.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.fenlazo.dralevio.Activity.LoginActivity;
import com.fenlazo.dralevio.Activity.SettingActivity;
import com.fenlazo.dralevio.Utils.MyApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    BackendServer server;
    Store.User me;

    @Before
    public void setUp() {
        server = PeopleTestSupport.startBackend();
        me = PeopleTestSupport.user(server, "Ravi Kumar");
        PeopleTestSupport.signIn(me);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void privacySwitchMakesTheAccountPrivateOnTheServer() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertFalse(settings.privacyCheckBox.isChecked());

        settings.privacyCheckBox.performClick();
        PeopleTestSupport.waitFor(() -> "y".equals(MyApplication.sharedPreferences.getKey("privacy_setting_status")));
        assertEquals("y", server.store.user(me.id).privacySetting);

        settings.privacyCheckBox.performClick();
        PeopleTestSupport.waitFor(() -> "n".equals(MyApplication.sharedPreferences.getKey("privacy_setting_status")));
        assertEquals("n", server.store.user(me.id).privacySetting);
    }

    @Test
    public void showcaseAndNotificationSwitchesAreStoredAndRestored() {
        MyApplication.sharedPreferences.setKey("notification_setting", "yes");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertTrue(settings.showcaseSwitch.isChecked());
        assertTrue(settings.notificationCheckBox.isChecked());

        settings.showcaseSwitch.performClick();
        settings.notificationCheckBox.performClick();
        assertEquals("false", MyApplication.sharedPreferences.getKey("true"));
        assertNull(MyApplication.sharedPreferences.getKey("notification_setting"));

        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertFalse(again.showcaseSwitch.isChecked());
        assertFalse(again.notificationCheckBox.isChecked());
    }

    @Test
    public void deletingTheProfileLogsOutToTheLoginScreen() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(com.fenlazo.dralevio.R.id.deleteLayout).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        PeopleTestSupport.waitFor(settings::isFinishing);
        assertNull(server.store.user(me.id));
        assertNull(MyApplication.sharedPreferences.getKey("apiToken"));
        assertNull(MyApplication.sharedPreferences.getKey("id"));
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
