/*
 * Handles a reply for a TripunspecifiedBottomSheetFragment. It closes the progress dialog and,
 * only when the JSON "return" flag is true, shows the server's message as a toast.
 */
package app.network2;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.BottomSheetFragment.TripunspecifiedBottomSheetFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONObject;

public final class TripUnspecifiedListener implements Response.Listener {
    public final TripunspecifiedBottomSheetFragment fragment;

    public TripUnspecifiedListener(TripunspecifiedBottomSheetFragment tripunspecifiedBottomSheetFragment) {
        this.fragment = tripunspecifiedBottomSheetFragment;
    }

    @Override
    public final void onResponse(Object obj) {
        String response = (String) obj;
        // The dialog is closed before parsing, so it also closes on a bad body.
        MyUtils.dismisProgressDialog();
        try {
            JSONObject jSONObject = new JSONObject(response);
            if (jSONObject.getBoolean("return")) {
                Toast.makeText(this.fragment.getActivity(), jSONObject.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Bad JSON or a missing key is only printed, and a false flag gives no feedback.
            e.printStackTrace();
        }
    }
}
