/*
 * Show listener that recolors both the negative and the positive button of an AlertDialog to the
 * black color resource, using the home activity's resources.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import com.fenlazo.dralevio.Activity.HomeActivity;
import com.fenlazo.dralevio.R;

public final class DialogButtonColorListener implements DialogInterface.OnShowListener {
    public final HomeActivity activity;
    public final AlertDialog dialog;

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        AppCompatActivity activity = this.activity;
        AlertDialog dialog = this.dialog;
        // Buttons are fetched in onShow because an AlertDialog creates them only once it is shown;
        // getButton returns null before that.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(activity.getResources().getColor(R.color.black));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(activity.getResources().getColor(R.color.black));
    }

    /**
     * Must be registered with setOnShowListener before show() is called, or onShow will not run
     * for that showing.
     */
    public DialogButtonColorListener(HomeActivity homeActivity, AlertDialog alertDialog) {
        this.activity = homeActivity;
        this.dialog = alertDialog;
    }
}
