/*
 * Recolors the negative and positive buttons of an AlertDialog to black when it appears, taking
 * the color from the resources of the fragment held by the given ProfileCheckResponseListener.
 */
package app.dralevio.callbacks;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.fenlazo.dralevio.R;

public final class ButtonColorOnShowListener implements DialogInterface.OnShowListener {
    public final ProfileCheckResponseListener listener;
    public final AlertDialog dialog;

    /**
     * The work happens in onShow because getButton only returns the buttons once show has created
     * the dialog's views; before that it yields null.
     */
    @Override
    public final void onShow(DialogInterface dialogInterface) {
        this.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(this.listener.fragment.getResources().getColor(R.color.black));
        this.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(this.listener.fragment.getResources().getColor(R.color.black));
    }

    public ButtonColorOnShowListener(ProfileCheckResponseListener listener, AlertDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }
}
