package com.fenlazo.dralevio.hangout;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.fenlazo.dralevio.Activity.HelloWorldActivity;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;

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

import java.util.List;

import backend.BackendServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class PingTest {

    BackendServer server;
    Store.User me;

    @Before
    public void setUp() {
        server = HangoutTestSupport.startBackend();
        me = HangoutTestSupport.user(server, "Ravi Kumar");
        HangoutTestSupport.signIn(me);
        // The last location fix, as HomeActivity keeps it.
        MyApplication.sharedPreferences.setKey("current_lat", "15.2993");
        MyApplication.sharedPreferences.setKey("current_lng", "74.1240");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    HelloWorldActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HelloWorldActivity.class).putExtra("type", "2");
        return Robolectric.buildActivity(HelloWorldActivity.class, intent).setup().get();
    }

    @Test
    public void postsAPingWithItsHashtagAndGoesHome() throws Exception {
        HelloWorldActivity screen = open();
        assertEquals("Ravi Kumar", screen.nameTv.getText().toString());
        screen.shareTextView.setText("Coffee on the beach #goa");
        screen.findViewById(R.id.next_button).performClick();

        List<JSONObject> pings = server.store.table("pings");
        HangoutTestSupport.waitFor(screen::isFinishing);
        assertEquals(1, pings.size());
        JSONObject ping = pings.get(0);
        assertEquals("Coffee on the beach <Shase>goa<Chase>", ping.getString("message"));
        assertEquals("ping", ping.getString("type"));
        assertEquals("" + me.id, ping.getString("user_id"));
        assertEquals("15.2993", ping.getString("lat"));
        Intent home = shadowOf(screen).getNextStartedActivity();
        while (home != null && !home.getComponent().getClassName().endsWith("HomeActivity")) home = shadowOf(screen).getNextStartedActivity();
        assertEquals("trip_nav", home.getStringExtra("type"));
    }

    @Test
    public void aQuestionPickedFromTheTypeMenuIsPostedAsAQuestion() throws Exception {
        HelloWorldActivity screen = open();
        screen.typeSelectionImage.performClick();
        TextView question = findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Question");
        question.performClick();
        assertEquals("Question", screen.pingTypeTv.getText().toString());
        assertEquals("Ask Question", screen.shareTextView.getHint().toString());

        screen.shareTextView.setText("Best street food in Delhi?");
        screen.findViewById(R.id.next_button).performClick();
        HangoutTestSupport.waitFor(() -> server.store.table("pings").size() == 1 && screen.isFinishing());
        assertEquals("question", server.store.table("pings").get(0).getString("type"));
    }

    @Test
    public void anEmptyMessageIsNotSent() throws Exception {
        HelloWorldActivity screen = open();
        screen.shareTextView.setText("   ");
        screen.findViewById(R.id.next_button).performClick();
        HangoutTestSupport.settle();
        assertEquals("Enter your message", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.store.table("pings").size());
    }

    static TextView findText(android.view.View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
