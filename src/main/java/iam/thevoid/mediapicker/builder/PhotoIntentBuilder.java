/*
 * Builds a camera image-capture intent that tells the camera app to write a JPEG into the app's
 * external Pictures directory, named from the current date. The file path is stored through
 * FileUtil and also sent as an extra, so the photo can be located after the camera returns.
 */
package iam.thevoid.mediapicker.builder;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import iam.thevoid.mediapicker.util.Editor;
import iam.thevoid.mediapicker.util.FileUtil;

import java.io.File;

public class PhotoIntentBuilder {

    public int flags = 0;

    public PhotoIntentBuilder setFlags(int flags) {
        this.flags = flags;
        return this;
    }

    public Intent build(Context context) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Zero means no flags were set, so the intent keeps its default flags.
        if (flags != 0)
            intent.setFlags(flags);
        String filenamePrefix = Editor.currentDateFilename("", ".jpg");

        File folder = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File file = new File(folder, filenamePrefix);
        // A file with the same name is removed first so the capture does not start with a leftover
        // image.
        if (file.exists()) {
            file.delete();
        }
        Uri tmpFileUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tmpFileUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        } else {
            tmpFileUri = Uri.fromFile(file);
        }
        FileUtil.storePhotoPath(context, file.getAbsolutePath());
        return intent
                .putExtra("PHOTO_IMAGE_PATH", file.getAbsolutePath())
                .putExtra(MediaStore.EXTRA_OUTPUT, tmpFileUri);
    }
}
