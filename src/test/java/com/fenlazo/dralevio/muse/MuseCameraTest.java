package com.fenlazo.dralevio.muse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraManager;
import android.view.View;

import com.fenlazo.dralevio.Activity.AddMuseActivity;
import com.fenlazo.dralevio.Activity.MuseCameraActivity;
import com.fenlazo.dralevio.Activity.muse.MuseActivity;
import com.fenlazo.dralevio.Fragment.NewsFeed.MuseCameraFragment;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowMediaRecorder;

import device.ShadowCapturingSession;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowCapturingSession.class)
public class MuseCameraTest {

    static void addBackCamera() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((CameraManager) app.getSystemService(Context.CAMERA_SERVICE))
                .addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
    }

    MuseCameraFragment cameraOf(AddMuseActivity activity) {
        return (MuseCameraFragment) activity.getSupportFragmentManager().findFragmentById(R.id.muse_camera_container);
    }

    /** The muse screen opens on the camera; a picture taken there goes to the muse post screen. */
    @Test
    public void aPictureTakenOnTheMuseCameraIsHandedToThePostScreen() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        addBackCamera();
        AddMuseActivity activity = Robolectric.buildActivity(AddMuseActivity.class).setup().get();
        MuseCameraFragment camera = cameraOf(activity);
        TestBackend.waitFor(() -> camera.previewRequest != null);

        activity.findViewById(R.id.capture_button).performClick();
        TestBackend.waitFor(() -> camera.resultLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, camera.captureLayout.getVisibility());
        assertEquals(MuseCameraFragment.STATE_PREVIEW, camera.state);

        activity.findViewById(R.id.post_button).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MuseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(camera.file.getPath(), next.getStringExtra("image"));
    }

    /** Without the camera permission nothing opens until it is granted. */
    @Test
    public void withoutThePermissionTheCameraStaysClosed() throws Exception {
        addBackCamera();
        AddMuseActivity activity = Robolectric.buildActivity(AddMuseActivity.class).setup().get();
        TestBackend.settle();
        assertNull(cameraOf(activity).cameraDevice);
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        // Granted in the system dialog: the camera opens and the preview starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MuseCameraFragment camera = cameraOf(activity);
        camera.onRequestPermissionsResult(200, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        TestBackend.waitFor(() -> camera.previewRequest != null);
    }

    /** A muse video starts recording once the session is ready; stop hands it to the muse post screen. */
    @Test
    public void aMuseVideoIsHandedToThePostScreen() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        addBackCamera();
        MuseCameraActivity activity = Robolectric.buildActivity(MuseCameraActivity.class).setup().get();
        activity.recordButton.performClick();
        TestBackend.waitFor(() -> activity.captureSession != null);
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(activity.mediaRecorder).getState());

        activity.recordButton.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MuseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(activity.videoFile.getPath(), next.getStringExtra("video"));
    }
}
