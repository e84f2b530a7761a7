/*
 * Reads the details reply for a HangoutOptionsFragment. The raw text is logged first. If return is
 * true, the data object's trip_id is stored on the fragment, and showAlertDialog receives that id
 * together with location, lat, lng and time. A false return does nothing; missing keys or a
 * non-numeric time throw, and the exception is only printed.
 */
package app.network2;

import android.support.v4.media.DebugLogHelper;

import com.android.volley.Response;
import com.fenlazo.dralevio.BottomSheetFragment.HangoutOptionsFragment;

import org.json.JSONObject;

public final class HangoutDetailsResponseListener implements Response.Listener {
    public final HangoutOptionsFragment fragment;

    public HangoutDetailsResponseListener(HangoutOptionsFragment hangoutOptionsFragment) {
        this.fragment = hangoutOptionsFragment;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        String responseText = (String) obj;
        DebugLogHelper.log("getMemoryDetails: ", responseText, "BottomSheetFragment");
        try {
            JSONObject response = new JSONObject(responseText);
            if (response.getBoolean("return")) {
                JSONObject data = response.getJSONObject("data");
                // The value is stored on the fragment before the dialog opens, and that same field
                // is then passed as the dialog's first value.
                this.fragment.placeholder = data.getString("trip_id");
                HangoutOptionsFragment hangoutOptionsFragment = this.fragment;
                hangoutOptionsFragment.showAlertDialog(hangoutOptionsFragment.getActivity(), this.fragment.placeholder, data.getString("location"), data.getString("lat"), data.getString("lng"), data.getLong("time"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
