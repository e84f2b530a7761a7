/*
 * Handles a reply for the unspecified-trip sheet. It dismisses the progress dialog, parses the
 * body, and shows the server's message as a toast only when "return" is true. A JSON failure is
 * logged as a stack trace and nothing is shown.
 */
package app.network2;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.BottomSheetFragment.TripunspecifiedBottomSheetFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class TripUnspecifiedResponseListener2 implements Response.Listener {

    public final TripunspecifiedBottomSheetFragment fragment;

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        TripunspecifiedBottomSheetFragment tripunspecifiedBottomSheetFragment = this.fragment;
        String response = (String) obj;
        // The dialog is dismissed before parsing, so it closes even on a malformed body.
        MyUtils.dismisProgressDialog();
        try {
            JSONObject json = new JSONObject(response);
            if ((json.getBoolean("return") ? 1 : 0) != 0) {
                Toast.makeText(tripunspecifiedBottomSheetFragment.getActivity(), json.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public TripUnspecifiedResponseListener2(TripunspecifiedBottomSheetFragment tripunspecifiedBottomSheetFragment) {
        this.fragment = tripunspecifiedBottomSheetFragment;
    }
}
