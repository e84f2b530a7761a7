/*
 * Cancels the dialog whose button was clicked, whichever button index arrives in which.
 */
package com.fenlazo.dralevio.Activity;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnClickListener {


    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
