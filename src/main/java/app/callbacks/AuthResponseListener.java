package app.callbacks;

import android.support.v4.media.DebugLogHelper;

import com.android.volley.Response;
import com.fenlazo.dralevio.Utils.MyUtils;

/**
 * Reply to the edit-trip screen's request for the user's upcoming trips: closes the progress
 * dialog opened for it and logs the reply (the screen keeps no busy dates).
 */
public final class AuthResponseListener implements Response.Listener<String> {
    @Override
    public final void onResponse(String response) {
        MyUtils.dismisProgressDialog();
        DebugLogHelper.log("getTrip: ", response, "EditTripActivity");
    }
}
