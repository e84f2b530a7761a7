/*
 * Once an AlertDialog is shown, colours its negative and positive button text black using the
 * fragment's resources.
 */
package app.explore;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.fenlazo.dralevio.Fragment.NewsFeed.HelloWorldV3Fragment;
import com.fenlazo.dralevio.R;

/** Calback for dialog show */
public final class HelloWorldDialogShowListener implements DialogInterface.OnShowListener {

  private final HelloWorldV3Fragment fragment;
  private final AlertDialog dialog;

  public HelloWorldDialogShowListener(HelloWorldV3Fragment fragment, AlertDialog dialog) {
    this.fragment = fragment;
    this.dialog = dialog;
  }

  @Override
  public final void onShow(DialogInterface dialogInterface) {
    // This runs in onShow because getButton returns null before the dialog is shown, and a dialog
    // lacking either button would throw here.
    dialog
        .getButton(DialogInterface.BUTTON_NEGATIVE)
        .setTextColor(fragment.getResources().getColor(R.color.black));
    dialog
        .getButton(DialogInterface.BUTTON_POSITIVE)
        .setTextColor(fragment.getResources().getColor(R.color.black));
  }
}
