package com.fenlazo.dralevio.muse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.fenlazo.dralevio.Activity.HomeActivity;
import com.fenlazo.dralevio.Activity.muse.MuseActivity;
import com.fenlazo.dralevio.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PostMuseTest {
    MuseTestSupport support;

    @Before
    public void setUp() {
        support = new MuseTestSupport();
    }

    @After
    public void tearDown() {
        support.stop();
    }

    MuseActivity open(File picture) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MuseActivity.class).putExtra("image", picture.getPath());
        return Robolectric.buildActivity(MuseActivity.class, intent).setup().get();
    }

    /** A picture with a title is posted as the user's muse, and home opens. */
    @Test
    public void postsAPictureMuse() throws Exception {
        MuseActivity activity = open(MuseTestSupport.tempFile("sea.png", MuseTestSupport.png()));
        ((EditText) activity.findViewById(R.id.tittle_text)).setText("  Sunset at Varkala ");
        activity.findViewById(R.id.create_muse_button).performClick();
        MuseTestSupport.until(activity::isFinishing);

        assertEquals("Muse created successfully.", ShadowToast.getTextOfLatestToast());
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        JSONObject muse = support.server.store.table("muses").get(0);
        assertEquals("Sunset at Varkala", muse.getString("title"));
        assertEquals("i", muse.getString("type"));
        assertEquals(support.user.id, muse.getInt("user_id"));
        assertEquals(MuseTestSupport.png().length, support.server.store.upload(muse.getString("photo")).bytes.length);
    }

    /** Without a title the server refuses; its message shows, the upload dialog closes and nothing is posted. */
    @Test
    public void aMuseNeedsATitle() throws Exception {
        MuseActivity activity = open(MuseTestSupport.tempFile("sea2.png", MuseTestSupport.png()));
        activity.findViewById(R.id.create_muse_button).performClick();
        MuseTestSupport.until(() -> "The title field is required.".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("The title field is required.", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.uploadDialog.isShowing());
        assertFalse(activity.isFinishing());
        assertEquals(0, support.server.store.table("muses").size());
    }
}
