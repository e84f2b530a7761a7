/*
 * View click handler that dismisses the AlertDialog given at construction, ignoring which view was
 * clicked.
 */
package app.hangout.comment;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DismissClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    @Override
    public final void onClick(View view) {

            dialog.dismiss();

    }

    public DismissClickListener(AlertDialog dialog) {

        this.dialog = dialog;
    }
}
