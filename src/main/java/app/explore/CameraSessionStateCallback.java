/*
 * Handles the outcome of configuring a capture session for the fragment's preview. On success it
 * stores the session and sets continuous-picture autofocus, plus auto-flash when flash is
 * supported. It then builds previewRequest and starts it repeating with the fragment's callback
 * and background handler. On failure it posts a ToastRunnable to the UI thread.
 */
package app.explore;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.fenlazo.dralevio.Fragment.NewsFeed.MuseCameraFragment;

public final class CameraSessionStateCallback extends CameraCaptureSession.StateCallback {
  private final MuseCameraFragment fragment;

  public CameraSessionStateCallback(MuseCameraFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onConfigured(@NonNull CameraCaptureSession cameraCaptureSession) {
    // When cameraDevice is null, the session is not stored and no preview starts.
    if (null == fragment.cameraDevice) {
      return;
    }
    // When the session is ready, we start displaying the preview.
    fragment.captureSession = cameraCaptureSession;
    try {
      // Auto focus should be continuous for camera preview.
      fragment.previewRequestBuilder.set(
          CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
      // Flash is automatically enabled when necessary.
      if (fragment.flashSupported) {
        fragment.previewRequestBuilder.set(
            CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH);
      }

      // Finally, we start displaying the camera preview.
      fragment.previewRequest = fragment.previewRequestBuilder.build();
      // previewRequest is kept on the fragment so that CameraCaptureCallback can restart the same
      // request after a capture.
      fragment.captureSession.setRepeatingRequest(
          fragment.previewRequest, fragment.captureCallback, fragment.backgroundHandler);
    } catch (CameraAccessException e) {
      e.printStackTrace();
    }
  }

  @Override
  public final void onConfigureFailed(@NonNull CameraCaptureSession cameraCaptureSession) {
    final FragmentActivity activity = fragment.getActivity();
    // getActivity returns null once the fragment is detached, and then no toast is shown.
    if (activity != null) {
      activity.runOnUiThread(new ToastRunnable(activity));
    }
  }
}
