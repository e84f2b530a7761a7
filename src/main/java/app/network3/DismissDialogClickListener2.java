/*
 * View click handler that dismisses the AlertDialog passed in at construction, whichever view was
 * clicked.
 */
package app.network3;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DismissDialogClickListener2 implements View.OnClickListener {
    public final AlertDialog dialog;

    public DismissDialogClickListener2(AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }

    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
