/*
 * Click handler that dismisses the AlertDialog passed in; CopyTripActivity attaches it to the
 * close text of its friend-list dialog.
 */
package com.fenlazo.dralevio.Activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class FriendListDialogCloseListener implements View.OnClickListener{

    private final AlertDialog alertDialog;

    public FriendListDialogCloseListener(AlertDialog alertDialog) {
        this.alertDialog = alertDialog;
    }

    @Override
    public void onClick(View v) {
        alertDialog.dismiss();
    }
}
