/*
 * Handles a reply for the second trip bottom sheet. It dismisses the progress dialog, parses the
 * body, and shows the server's message as a toast only when "return" is true. A parse failure or
 * missing key produces only a stack trace, and nothing is shown.
 */
package app.network2;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.BottomSheetFragment.TripBottomSheetTwoFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONObject;

public final class TripBottomSheetTwoResponseListener2 implements Response.Listener {

    public final TripBottomSheetTwoFragment fragment;

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        TripBottomSheetTwoFragment tripBottomSheetTwoFragment = this.fragment;
        String response = (String) obj;
        // The dialog is dismissed before parsing, so it closes on malformed replies too.
        MyUtils.dismisProgressDialog();
        try {
            JSONObject json = new JSONObject(response);
            if ((json.getBoolean("return") ? 1 : 0) != 0) {
                json.getString("message");
                // When "return" is false, no toast appears and the user gets no feedback.
                Toast.makeText(tripBottomSheetTwoFragment.getActivity(), json.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public TripBottomSheetTwoResponseListener2(TripBottomSheetTwoFragment tripBottomSheetTwoFragment) {
        this.fragment = tripBottomSheetTwoFragment;
    }
}
