/*
 * Receives the result of configuring a camera capture session for HomeCameraFragment. On success
 * it gives the session to the fragment, refreshes the preview and then starts the fragment's media
 * recorder on the UI thread. On failure it only shows a short toast.
 */
package app.dralevio.callbacks;

import android.hardware.camera2.CameraCaptureSession;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.fenlazo.dralevio.Fragment.HomeCameraFragment;

public final class CameraSessionStateCallback extends CameraCaptureSession.StateCallback {
    public final HomeCameraFragment fragment;

    public CameraSessionStateCallback(HomeCameraFragment homeCameraFragment) {
        this.fragment = homeCameraFragment;
    }

    @Override
    public final void onConfigured(@NonNull CameraCaptureSession session) {
        // The session is stored before updatePreview, so the fragment already holds it when that
        // call runs.
        this.fragment.captureSession = session;
        this.fragment.updatePreview();
        this.fragment.activity.runOnUiThread(
                new Runnable() {
                    @Override
                    public final void run() {
                        CameraSessionStateCallback.this.fragment.mediaRecorder.start();
                    }
                });
    }

    @Override
    public final void onConfigureFailed(@NonNull CameraCaptureSession session) {
        Toast.makeText(this.fragment.getActivity(), "Failed", Toast.LENGTH_SHORT).show();
    }
}
