/*
 * Reacts to the result of setting up a camera capture session. On success it stores the session in
 * the activity, updates the preview and starts the media recorder on the UI thread; on failure it
 * only shows a "Failed" toast.
 */
package app.callbacks;

import android.hardware.camera2.CameraCaptureSession;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.fenlazo.dralevio.Activity.MuseCameraActivity;

public final class MuseCameraSessionCallback extends CameraCaptureSession.StateCallback {
    public final MuseCameraActivity activity;

    public MuseCameraSessionCallback(MuseCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfigureFailed(@NonNull CameraCaptureSession session) {
        Toast.makeText(this.activity, "Failed", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onConfigured(@NonNull CameraCaptureSession session) {
        this.activity.captureSession = session;
        // The recorder starts only on this success path, after the session is stored and
        // updatePreview has returned.
        this.activity.updatePreview();
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                activity.mediaRecorder.start();
            }
        });
    }
}
