/*
 * Click handler that dismisses the AlertDialog passed in; CopyTripActivity attaches it to the
 * close text of its friend-search dialog.
 */
package com.fenlazo.dralevio.Activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class SearchDialogCloseListener implements View.OnClickListener {

    private final AlertDialog alertDialog;

    public SearchDialogCloseListener(AlertDialog alertDialog) {
        this.alertDialog = alertDialog;
    }

    @Override
    public void onClick(View v) {
        alertDialog.dismiss();
    }
}
