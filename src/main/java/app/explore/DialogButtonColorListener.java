package app.explore;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.fenlazo.dralevio.R;

/**
 * Turns the trending dialog's buttons black once it is shown. getButton returns null until the
 * dialog has built its views.
 */
public final class DialogButtonColorListener implements DialogInterface.OnShowListener {
    public final TrendingProfileCheckResponse response;
    public final AlertDialog dialog;

    public DialogButtonColorListener(TrendingProfileCheckResponse trendingProfileCheckResponse, AlertDialog alertDialog) {
        this.response = trendingProfileCheckResponse;
        this.dialog = alertDialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        TrendingProfileCheckResponse trendingProfileCheckResponse = this.response;
        AlertDialog alertDialog = this.dialog;
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(trendingProfileCheckResponse.fragment.getResources().getColor(R.color.black));
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(trendingProfileCheckResponse.fragment.getResources().getColor(R.color.black));
    }
}
