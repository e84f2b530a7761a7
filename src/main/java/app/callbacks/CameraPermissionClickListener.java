/*
 * Click handler that requests runtime permissions through Dexter before opening the chat
 * activity's bottom sheet. The permission set depends on the platform level. On Android 13 and
 * above it asks for camera, audio recording, and the granular media image and video permissions.
 * Below that it asks for camera and external storage read and write. The sheet opens only when
 * every requested permission is granted; otherwise a short toast reports the refusal.
 */
package app.callbacks;

import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.fenlazo.dralevio.Activity.ChatActivity;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public final class CameraPermissionClickListener implements View.OnClickListener {

    public final ChatActivity activity;

    public CameraPermissionClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // TIRAMISU is API 33, the level where the READ_MEDIA permissions first exist, so older
        // devices fall to the storage-permission branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Dexter.withActivity(activity)
                    .withPermissions(
                            "android.permission.CAMERA",
                            "android.permission.RECORD_AUDIO",
                            "android.permission.READ_MEDIA_IMAGES",
                            "android.permission.READ_MEDIA_VIDEO"
                    )
                    .withListener(new MultiplePermissionsListener() {
                        @Override
                        public final void onPermissionsChecked(MultiplePermissionsReport report) {
                            // areAllPermissionsGranted is false if even one of the four is denied,
                            // so a partial grant still ends in the toast and no sheet.
                            if (report.areAllPermissionsGranted()) {
                                activity.showBottomSheetDialog();
                            } else {
                                Toast.makeText(activity, "Permissions are not granted!", Toast.LENGTH_SHORT).show();
                            }
                        }

                        // Without a rationale screen, the token must be resumed; otherwise Dexter
                        // leaves the request pending and neither outcome callback runs.
                        @Override
                        public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> perms, PermissionToken token) {
                            // Continue with the permission request
                            token.continuePermissionRequest();
                        }
                    })
                    .check();
        } else {
            // Same flow with the legacy storage permissions; both branches lead to the same sheet
            // or toast.
            Dexter.withActivity(activity)
                    .withPermissions(
                            "android.permission.CAMERA",
                            "android.permission.WRITE_EXTERNAL_STORAGE",
                            "android.permission.READ_EXTERNAL_STORAGE"
                    )
                    .withListener(new MultiplePermissionsListener() {
                        @Override
                        public final void onPermissionsChecked(MultiplePermissionsReport report) {
                            if (report.areAllPermissionsGranted()) {
                                activity.showBottomSheetDialog();
                            } else {
                                Toast.makeText(activity, "Permissions are not granted!", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> perms, PermissionToken token) {
                            // Continue with the permission request
                            token.continuePermissionRequest();
                        }
                    })
                    .check();
        }
    }
}
