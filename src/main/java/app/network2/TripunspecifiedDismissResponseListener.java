/*
 * Handles a reply for the trip bottom sheet: it closes the progress dialog and, if return is true,
 * toasts the server's message and dismisses the sheet. A false flag leaves the sheet open with no
 * message.
 */
package app.network2;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.BottomSheetFragment.TripunspecifiedBottomSheetFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class TripunspecifiedDismissResponseListener implements Response.Listener {
    public final TripunspecifiedBottomSheetFragment fragment;

    public TripunspecifiedDismissResponseListener(TripunspecifiedBottomSheetFragment tripunspecifiedBottomSheetFragment) {
        this.fragment = tripunspecifiedBottomSheetFragment;
    }

    @Override
    public final void onResponse(Object response) {
        String body = (String) response;
        // Runs first, so the dialog closes even when the body cannot be parsed.
        MyUtils.dismisProgressDialog();
        try {
            JSONObject json = new JSONObject(body);
            if (json.getBoolean("return")) {
                Toast.makeText(this.fragment.getActivity(), json.getString("message"), Toast.LENGTH_SHORT).show();
                // Dismissal happens only after the toast has been created and shown, and only on
                // success.
                this.fragment.dismiss();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
