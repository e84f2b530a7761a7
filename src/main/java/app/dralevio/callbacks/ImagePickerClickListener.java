/*
 * Acts on the choice made in an image picking dialog. Item 0 opens a gallery chooser for images
 * with request code 200. Item 1 launches the camera with request code 100, having it write into a
 * file shared through a FileProvider. Results come back to HomeFragment through
 * startActivityForResult.
 */
package app.dralevio.callbacks;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.fenlazo.dralevio.Fragment.HomeFragment;

public final class ImagePickerClickListener implements DialogInterface.OnClickListener {
    public final HomeFragment fragment;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The dialog is dismissed before any activity opens; an index other than 0 or 1 only
        // dismisses.
        dialogInterface.dismiss();
        if (i == 0) {
            Intent intent = new Intent("android.intent.action.GET_CONTENT");
            intent.setType("image/*");
            this.fragment.startActivityForResult(Intent.createChooser(intent, "Select Image To Upload"), 200);
        } else if (i == 1) {
            HomeFragment homeFragment2 = this.fragment;
            Intent intent2 = new Intent("android.media.action.IMAGE_CAPTURE");
            // photoFile is kept on the fragment so the captured image can be found after the
            // camera returns. The provider authority must match a registered FileProvider, or
            // getUriForFile throws IllegalArgumentException.
            homeFragment2.photoFile = homeFragment2.getPhotoFileUri(homeFragment2.photoFileName);
            Uri uriForFile = FileProvider.getUriForFile(homeFragment2.getContext(), "com.fenlazo.dralevio.provider", homeFragment2.photoFile);
            intent2.putExtra("output", uriForFile);
            homeFragment2.startActivityForResult(intent2, 100);
        }
    }

    public ImagePickerClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
