package com.fenlazo.dralevio.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.fenlazo.dralevio.Activity.AddNewStoryActivity;
import com.fenlazo.dralevio.Activity.AddVideoStoryActivity;
import com.fenlazo.dralevio.Activity.AndroidCameraApi;
import com.fenlazo.dralevio.Activity.BannerActivity;
import com.fenlazo.dralevio.Activity.HomeActivity;
import com.fenlazo.dralevio.Activity.HomeCameraActivity;
import com.fenlazo.dralevio.Activity.RecordVideo;
import com.fenlazo.dralevio.Activity.TestActivity;
import com.fenlazo.dralevio.Fragment.HomeCameraFragment;
import com.fenlazo.dralevio.Fragment.HomeParentFragment;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

import backend.BackendServer;
import device.ShadowCapturingSession;

/** The camera pages: videos recorded and pictures taken through Robolectric's camera. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowCapturingSession.class)
public class CameraPagesTest {

    BackendServer server;

    @Before
    public void setUp() {
        server = TestBackend.startBackend();
        TestBackend.signIn(TestBackend.user(server, "Ravi Menon"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static void addCamera() {
        shadowOf((CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE))
                .addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
    }

    @Test
    public void theHomeCameraPageRecordsAVideoStory() throws Exception {
        addCamera();
        HomeActivity home = com.fenlazo.dralevio.home.HomeTest.profileHome();
        HomeParentFragment pager = (HomeParentFragment) home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        HomeParentFragment.parentViewPager.setCurrentItem(0, false);
        TestBackend.settle();
        HomeCameraFragment camera = (HomeCameraFragment) pager.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeCameraFragment).findFirst().get();

        camera.getView().findViewById(R.id.capture_button).performClick();
        TestBackend.waitFor(() -> camera.captureSession != null);
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(camera.mediaRecorder).getState());
        camera.getView().findViewById(R.id.capture_button).performClick();
        assertEquals(View.VISIBLE, camera.checkLayout.getVisibility());

        camera.getView().findViewById(R.id.post_button).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(AddVideoStoryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(camera.videoFile.getPath(), next.getStringExtra("video_link"));
    }

    @Test
    public void recordVideoStartsAndStopsTheRecorderAndReturnsTheFile() throws Exception {
        addCamera();
        RecordVideo activity = Robolectric.buildActivity(RecordVideo.class).setup().get();
        activity.recordButton.performClick();
        TestBackend.waitFor(() -> activity.isRecordingVideo);
        assertEquals("stop", activity.recordButton.getText().toString());
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(activity.mediaRecorder).getState());

        activity.recordButton.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(Uri.fromFile(activity.videoFile), shadowOf(activity).getResultIntent().getData());
    }

    @Test
    public void withoutACameraNothingRecords() throws Exception {
        RecordVideo activity = Robolectric.buildActivity(RecordVideo.class).setup().get();
        activity.recordButton.performClick();
        TestBackend.settle();
        assertEquals("No camera found", ShadowToast.getTextOfLatestToast());
        assertNull(activity.mediaRecorder);
    }

    @Test
    public void theHomeCameraHandsItsPictureToTheImageStoryScreen() throws Exception {
        addCamera();
        HomeCameraActivity activity = Robolectric.buildActivity(HomeCameraActivity.class).setup().get();
        TestBackend.waitFor(() -> activity.previewRequest != null);
        activity.findViewById(R.id.capture_button).performClick();
        TestBackend.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddNewStoryActivity.class.getName(), next.getComponent().getClassName());
        ArrayList<String> images = next.getStringArrayListExtra("images");
        assertEquals(1, images.size());
        assertEquals(activity.file.getPath(), images.get(0));
        assertTrue(new File(images.get(0)).length() > 0);
    }

    @Test
    public void theCameraApiScreenRevealsItsPictureInPlace() throws Exception {
        addCamera();
        AndroidCameraApi activity = Robolectric.buildActivity(AndroidCameraApi.class).setup().get();
        View card = activity.findViewById(R.id.picture_card);
        assertEquals(View.INVISIBLE, card.getVisibility());
        TestBackend.waitFor(() -> activity.previewRequest != null);
        activity.findViewById(R.id.capture_button).performClick();
        TestBackend.waitFor(() -> card.getVisibility() == View.VISIBLE);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theSmallScreensOpenWithTheirLayouts() {
        TestActivity test = Robolectric.buildActivity(TestActivity.class).setup().get();
        assertSame(test.findViewById(R.id.toolbar), shadowOf(test).getContentView().findViewById(R.id.toolbar));
        assertTrue(test.getSupportActionBar() != null);
        BannerActivity banner = Robolectric.buildActivity(BannerActivity.class).setup().get();
        assertTrue(shadowOf(banner).getContentView() != null);
    }
}
