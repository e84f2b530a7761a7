// Stands in for com.myhexaville.smartimagepicker.OnImagePickedListener (smart-image-picker, not
// served by a registry).
package com.myhexaville.smartimagepicker;

import android.net.Uri;

/** Told the picture that was chosen or taken. */
public interface OnImagePickedListener {
    void onImagePicked(Uri imageUri);
}
