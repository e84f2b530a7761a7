/*
 * Closes the dialog it was given whenever the view it is attached to is clicked; which view was
 * clicked does not matter.
 */
package com.fenlazo.dralevio.GoogleMap;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DismissClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DismissClickListener(final AlertDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View v) {
        this.dialog.dismiss();
    }
}
