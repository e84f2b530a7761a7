package com.fenlazo.dralevio.chat;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;

import com.fenlazo.dralevio.Activity.NotificationTrampolineActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationTrampolineTest {

    @Test
    public void theTrampolineShowsItsLayoutForANotification() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NotificationTrampolineActivity.class)
                .putExtra("notificationobj", new JSONObject().put("type", "trip_like").toString());
        NotificationTrampolineActivity screen = Robolectric.buildActivity(NotificationTrampolineActivity.class, intent).setup().get();
        assertEquals(1, ((ViewGroup) screen.findViewById(android.R.id.content)).getChildCount());
    }
}
