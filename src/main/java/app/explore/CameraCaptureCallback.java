/*
 * Reacts to a finished still capture: it resolves the captured file through NewFileUtils.getPath,
 * swaps the capture layout for the result layout on the UI thread, and returns the camera to
 * preview. It reads and writes the fragment's camera fields directly, including the preview
 * builder, the session, the callback, the handler and state, which it sets to 0 before the
 * repeating preview restarts.
 */
package app.explore;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;

import com.fenlazo.dralevio.Fragment.NewsFeed.MuseCameraFragment;
import com.fenlazo.dralevio.Utils.NewFileUtils;

public final class CameraCaptureCallback extends CameraCaptureSession.CaptureCallback {
  private final MuseCameraFragment fragment;

  public CameraCaptureCallback(MuseCameraFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onCaptureCompleted(
      @NonNull CameraCaptureSession session,
      @NonNull CaptureRequest request,
      @NonNull TotalCaptureResult result) {
    // fragment.file must already point at the captured file, since Uri.fromFile needs a non-null
    // file.
    Uri uri = Uri.fromFile(fragment.file);
    NewFileUtils.getPath(fragment.getActivity(), uri);

    // This callback may run off the main thread, so the view changes are posted to the UI thread.
    fragment.activity.runOnUiThread(
        new Runnable() {
          @Override
          public void run() {
            fragment.captureLayout.setVisibility(View.GONE);
            fragment.resultLayout.setVisibility(View.VISIBLE);
          }
        });

    // Cancel the auto-focus trigger and go back to the preview.
    try {
      fragment.previewRequestBuilder.set(
          CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_CANCEL);
      if (fragment.flashSupported) {
        fragment.previewRequestBuilder.set(
            CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH);
      }
      // A one-shot capture delivers the cancel trigger before the repeating preview request
      // resumes.
      fragment.captureSession.capture(
          fragment.previewRequestBuilder.build(),
          fragment.captureCallback,
          fragment.backgroundHandler);
      // Preview state
      fragment.state = 0;
      fragment.captureSession.setRepeatingRequest(
          fragment.previewRequest, fragment.captureCallback, fragment.backgroundHandler);
    } catch (CameraAccessException e) {
      // An access failure is only logged, after the layouts have already been switched.
      e.printStackTrace();
    }
  }
}
