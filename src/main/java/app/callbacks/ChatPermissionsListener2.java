/*
 * Reacts to the result of a multi-permission check on the chat screen. When all permissions are
 * granted it starts video capture, and when any is permanently denied it shows the camera
 * permission dialog. In any other case nothing happens, and a rationale prompt just continues the
 * request without explaining anything.
 */
package app.callbacks;

import com.fenlazo.dralevio.Activity.ChatActivity;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public final class ChatPermissionsListener2 implements MultiplePermissionsListener {

    public final ChatActivity activity;

    public final int requestType;

    public ChatPermissionsListener2(ChatActivity activity) {
        this.activity = activity;
        // Fixed at 2, so the guard in onPermissionsChecked always lets video capture launch.
        requestType = 2;
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport report) {
        // check if all permissions are granted or not
        if (report.areAllPermissionsGranted()) {

            if(requestType != 1) {
                ChatActivity.launchVideoCapture(activity);
            }

        } else if(report.isAnyPermissionPermanentlyDenied()) {
            ChatActivity.showCameraPermissionDialog(activity);
        }
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        token.continuePermissionRequest();
    }

}
