/*
 * Dexter callback for ChatActivity's multi-permission request. A full grant launches video capture
 * when mode is not 1. A refusal with at least one permanent denial opens the camera-permission
 * dialog, and any other refusal does nothing.
 */
package app.callbacks;

import com.fenlazo.dralevio.Activity.ChatActivity;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public final class ChatPermissionsListener implements MultiplePermissionsListener {
    public final ChatActivity activity;
    public final int mode;

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report.areAllPermissionsGranted()) {
            if (this.mode != 1) {
                ChatActivity.launchVideoCapture(this.activity);
            }
        } else if (report.isAnyPermissionPermanentlyDenied()) {
            ChatActivity.showCameraPermissionDialog(this.activity);
        }
    }

    public ChatPermissionsListener(ChatActivity activity) {
        this.activity = activity;
        // mode is always 2 here, so a full grant always reaches launchVideoCapture.
        this.mode = 2;
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> requests, PermissionToken token) {
        // Continuing at once means the request resumes without showing any rationale first.
        token.continuePermissionRequest();
    }
}
