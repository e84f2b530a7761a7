/*
 * Starts the camera preview once a capture session is configured. It stores the session on the
 * activity and sets continuous autofocus on the shared preview builder, plus auto-flash when the
 * device supports flash. It then builds the request and repeats it with the activity's capture
 * callback on its background handler. If configuration fails, only a short toast is shown.
 */
package app.callbacks;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.fenlazo.dralevio.Activity.HomeCameraActivity;

public final class HomeCameraSessionCallback extends CameraCaptureSession.StateCallback {

    public final HomeCameraActivity activity;

    public HomeCameraSessionCallback(HomeCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfigured(@NonNull CameraCaptureSession cameraCaptureSession) {

        // The camera is already closed
        if (activity.cameraDevice == null) {
            return;
        }

        // When the session is ready, we start displaying the preview.
        activity.captureSession = cameraCaptureSession;
        try {
            // Auto focus should be continuous for camera preview.
            activity.previewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE,
                    CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            // Flash is automatically enabled when necessary.
            CaptureRequest.Builder builder = activity.previewRequestBuilder;
            // Without flash support, the auto-exposure mode keeps whatever value the builder
            // already holds.
            if (activity.flashSupported) {
                builder.set(CaptureRequest.CONTROL_AE_MODE,
                        CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH);
            }

            // Finally, we start displaying the camera preview.
            activity.previewRequest = activity.previewRequestBuilder.build();
            // If this throws CameraAccessException, the stack trace is printed and no preview
            // runs, although the session is already stored on the activity.
            activity.captureSession.setRepeatingRequest(activity.previewRequest,
                    activity.captureCallback, activity.backgroundHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onConfigureFailed(
            @NonNull CameraCaptureSession cameraCaptureSession) {
        Toast.makeText(activity, "Failed", Toast.LENGTH_SHORT).show();
    }
}
