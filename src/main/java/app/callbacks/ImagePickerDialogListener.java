/*
 * Handles the choice made in the image-source dialog of the add-experience screen: index 0 opens a
 * gallery chooser for images and index 1 starts the camera, writing into a file the activity
 * provides. Both start an activity for a result on AddExperienceActivity with separate request
 * codes.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.core.content.FileProvider;

import com.fenlazo.dralevio.Activity.AddExperienceActivity;

public final class ImagePickerDialogListener implements DialogInterface.OnClickListener {

        public final AddExperienceActivity activity;

        public ImagePickerDialogListener(AddExperienceActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            // Any index other than 0 or 1 does nothing.
            switch (i) {
                case 0: //Choose from gallery
                    Intent galleryIntent = new Intent("android.intent.action.GET_CONTENT");
                    galleryIntent.setType("image/*");
                    // Request code 200 marks gallery results.
                    activity.startActivityForResult(Intent.createChooser(galleryIntent, "Select Image To Upload"), 200);
                    break;
                case 1: //Take a photo with the camera
                    Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                    // The file is stored on the activity before launching, so it remains there
                    // after this method returns.
                    activity.photoFile = activity.getPhotoFileUri(activity.photoFileName);
                    // The camera writes into this content URI; the authority string must match a
                    // FileProvider declared for the app, or getUriForFile throws.
                    cameraIntent.putExtra("output",
                            FileProvider.getUriForFile(activity, "com.fenlazo.dralevio.provider", activity.photoFile));
                    // When no app can take the photo, nothing starts and no message is shown.
                    if (cameraIntent.resolveActivity(activity.getPackageManager()) != null) {
                        // Request code 100 marks camera results.
                        activity.startActivityForResult(cameraIntent, 100);
                    }
                    break;
            }
        }
    }
