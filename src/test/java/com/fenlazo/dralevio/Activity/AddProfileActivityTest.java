package com.fenlazo.dralevio.Activity;

import static com.fenlazo.dralevio.Activity.LoginActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.google.firebase.FirebaseApp;
import com.yalantis.ucrop.UCrop;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import backend.BackendServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class AddProfileActivityTest {

    BackendServer server;

    @Before
    public void setUp() {
        server = BackendServer.start(0);
        System.setProperty("dralevio.backend", server.url());
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void pictureIsUploadedThenOnboardingGoesOn() throws Exception {
        Store.User u = LoginActivityTest.user(server, "91", "9876523456");
        MyApplication.sharedPreferences.setKey("apiToken", u.apiToken);
        AddProfileActivity screen = Robolectric.buildActivity(AddProfileActivity.class).setup().get();

        File picture = new File(screen.getCacheDir(), "cropped.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        screen.onActivityResult(UCrop.REQUEST_CROP, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(picture)));
        screen.findViewById(R.id.next_button).performClick();
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);

        assertEquals(false, u.profilePic.isEmpty());
        assertEquals(u.profilePic, MyApplication.sharedPreferences.getKey("profile_img"));
        assertEquals(HelloWorldActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
