/*
 * A click listener that does nothing but dismiss the dialog passed to its constructor.
 */
package app.network;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DismissDialogClickListener3 implements View.OnClickListener {
    public final AlertDialog dialog;

    public DismissDialogClickListener3(AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
