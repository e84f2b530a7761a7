package app.callbacks;

import android.support.v4.media.DebugLogHelper;

import com.android.volley.Response;

/**
 * Reply to the edit-trip screen's request for the user's ongoing trips. The screen keeps no
 * busy dates, so the reply is only logged.
 */
public final class OngoingTripsLogListener implements Response.Listener<String> {
    @Override
    public final void onResponse(String response) {
        DebugLogHelper.log("getTrip: ", response, "EditTripActivity");
    }
}
