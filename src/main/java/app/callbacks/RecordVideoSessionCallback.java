/*
 * Starts video recording as soon as a capture session is configured. It stores the session and
 * refreshes the preview, then on the UI thread relabels the button, sets the recording flag and
 * starts the media recorder. A failed configuration only shows a toast.
 */
package app.callbacks;

import android.hardware.camera2.CameraCaptureSession;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.fenlazo.dralevio.Activity.RecordVideo;

public final class RecordVideoSessionCallback extends CameraCaptureSession.StateCallback {

    public final RecordVideo recordVideo;

    public RecordVideoSessionCallback(RecordVideo recordVideo) {
        this.recordVideo = recordVideo;
    }

    @Override
    public final void onConfigured(@NonNull CameraCaptureSession cameraCaptureSession) {
        recordVideo.captureSession = cameraCaptureSession;
        recordVideo.updatePreview();
        // The button is a view, so its label is changed on the UI thread together with starting
        // the recorder.
        recordVideo.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // Start recording
                recordVideo.recordButton.setText("stop");
                recordVideo.isRecordingVideo = true;
                recordVideo.mediaRecorder.start();
            }
        });
    }

    @Override
    public final void onConfigureFailed(@NonNull CameraCaptureSession cameraCaptureSession) {
        Toast.makeText(recordVideo, "Failed", Toast.LENGTH_SHORT).show();
    }
}
