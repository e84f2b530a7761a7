/*
 * Handles a choice in the audio source dialog: only item 0 acts, opening a system chooser for
 * audio content, and any other index does nothing.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.content.Intent;

import com.fenlazo.dralevio.Activity.EditAudioMemoryActivity;

public final class AudioPickerClickListener implements DialogInterface.OnClickListener {
    public final EditAudioMemoryActivity activity;

    public AudioPickerClickListener(EditAudioMemoryActivity editAudioMemoryActivity) {
        this.activity = editAudioMemoryActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (i == 0) {
            Intent intent = new Intent("android.intent.action.GET_CONTENT");
            intent.setType("audio/*");
            // The picked file comes back to the activity's onActivityResult with request code 500,
            // so that handler must check for the same number.
            this.activity.startActivityForResult(Intent.createChooser(intent, "Select Audio To Upload"), 500);
        }
    }
}
