/*
 * Click listener that dismisses the AlertDialog it was constructed with; EditTripActivity uses it
 * to close its friend search dialog.
 */
package com.fenlazo.dralevio.Activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class FriendSearchCloseListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public FriendSearchCloseListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
         dialog.dismiss();
    }
}
