/*
 * Acts on the choice made in the image source dialog of the image-memory editor. Item 0 opens a
 * chooser for any image with request code 200, item 1 launches the camera with request code 100,
 * and any other index does nothing. Results return to the activity under those request codes.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.fenlazo.dralevio.Activity.EditImageMemoryActivity;

public final class ImageSourceDialogListener implements DialogInterface.OnClickListener {
    public final EditImageMemoryActivity activity;

    public ImageSourceDialogListener(EditImageMemoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (i != 0) {
            if (i == 1) {
                // take a new photo with the camera
                EditImageMemoryActivity activity = this.activity;
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                // The photo file is kept on the activity before launch because the camera writes
                // to the content URI built from it, not into the result intent.
                activity.photoFile = activity.getPhotoFileUri(activity.photoFileName);
                Uri photoUri = FileProvider.getUriForFile(activity, "com.fenlazo.dralevio.provider", activity.photoFile);
                intent.putExtra("output", photoUri);
                // The camera starts only if some app can handle the capture intent; otherwise the
                // tap has no effect.
                if (intent.resolveActivity(activity.getPackageManager()) != null) {
                    activity.startActivityForResult(intent, 100);
                }
            }
        } else {
            // pick an existing image
            Intent intent2 = new Intent("android.intent.action.GET_CONTENT");
            intent2.setType("image/*");
            this.activity.startActivityForResult(Intent.createChooser(intent2, "Select Image To Upload"), 200);
        }
    }
}
