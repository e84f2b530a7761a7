package app.callbacks;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.fenlazo.dralevio.Activity.ChatActivity;

/**
 * "GOTO SETTINGS" of the chat's camera permission dialog: closes the dialog and opens this app's
 * settings page, where the permissions can be granted.
 */
public final class CameraSettingsDialogListener implements DialogInterface.OnClickListener {
    public final ChatActivity activity;

    public CameraSettingsDialogListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
