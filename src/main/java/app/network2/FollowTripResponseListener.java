/*
 * Handles the follow-trip reply: it closes the shared progress dialog and then, if the JSON flag
 * return is true, shows the server's message as a short toast.
 */
package app.network2;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.BottomSheetFragment.TripBottomSheetTwoFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class FollowTripResponseListener implements Response.Listener {
    public final TripBottomSheetTwoFragment fragment;

    public FollowTripResponseListener(TripBottomSheetTwoFragment tripBottomSheetTwoFragment) {
        this.fragment = tripBottomSheetTwoFragment;
    }

    @Override
    public final void onResponse(Object response) {
        String body = (String) response;
        // Runs before parsing so the dialog closes even when the body is not valid JSON.
        MyUtils.dismisProgressDialog();
        try {
            JSONObject json = new JSONObject(body);
            // A missing or non-boolean return throws JSONException, which is only logged; a false
            // value shows nothing.
            if (json.getBoolean("return")) {
                Toast.makeText(this.fragment.getActivity(), json.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
