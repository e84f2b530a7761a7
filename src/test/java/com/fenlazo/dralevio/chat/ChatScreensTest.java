package com.fenlazo.dralevio.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import com.fenlazo.dralevio.Activity.ChatImageOpenActivity;
import com.fenlazo.dralevio.Activity.NotificationTrampolineActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChatScreensTest {

    @Test
    public void aChatPictureOpensFullScreenAndBackCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatImageOpenActivity.class)
                .putExtra("image", "uploads/chat/1-a.png");
        ChatImageOpenActivity screen = Robolectric.buildActivity(ChatImageOpenActivity.class, intent).setup().get();
        assertTrue(screen.zoomImageView.isShown());
        screen.backButton.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theTrampolineShowsItsLayoutForANotification() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NotificationTrampolineActivity.class)
                .putExtra("notificationobj", new JSONObject().put("type", "trip_like").toString());
        NotificationTrampolineActivity screen = Robolectric.buildActivity(NotificationTrampolineActivity.class, intent).setup().get();
        assertEquals(1, ((ViewGroup) screen.findViewById(android.R.id.content)).getChildCount());
    }
}
