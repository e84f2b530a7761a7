package app.callbacks;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

import com.fenlazo.dralevio.Activity.EditVideoMemoryActivity;

/**
 * The edit-video-memory source dialog: item 0 picks a video from the gallery (request 300),
 * item 1 records one with the camera (request 400); onActivityResult takes both.
 */
public final class VideoSourceDialogListener implements DialogInterface.OnClickListener {
    public final EditVideoMemoryActivity activity;

    public VideoSourceDialogListener(EditVideoMemoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("video/*");
            activity.startActivityForResult(Intent.createChooser(intent, "Select Video"), 300);
        } else if (which == 1) {
            activity.startActivityForResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), 400);
        }
    }
}
