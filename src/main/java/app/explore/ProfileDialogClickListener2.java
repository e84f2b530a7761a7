package app.explore;

import android.content.DialogInterface;
import android.content.Intent;

import com.fenlazo.dralevio.Activity.ProfileActivity;
import com.fenlazo.dralevio.Utils.MyApplication;

/**
 * Handles Ok on the trending profile dialog.
 */
public final class ProfileDialogClickListener2 implements DialogInterface.OnClickListener {
    public final TrendingProfileCheckResponse response;

    public ProfileDialogClickListener2(TrendingProfileCheckResponse trendingProfileCheckResponse) {
        this.response = trendingProfileCheckResponse;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        String str = "no";
        // The preference key is literally "no". It holds "yes" once a profile was reported;
        // anything else sends the user to ProfileActivity.
        if (MyApplication.sharedPreferences.getKey(str).equalsIgnoreCase("yes")) {
            dialogInterface.cancel();
        } else {
            this.response.fragment.startActivity(new Intent(this.response.fragment.getActivity(), ProfileActivity.class));
        }
    }
}
