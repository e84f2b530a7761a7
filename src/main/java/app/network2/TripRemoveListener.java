/*
 * Handles the reply to a trip removal from TripBottomSheetFragment.
 */
package app.network2;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.BottomSheetFragment.TripBottomSheetFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class TripRemoveListener implements Response.Listener<String> {

    public final TripBottomSheetFragment fragment;

    public TripRemoveListener(TripBottomSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(String response) {
        // The progress dialog closes first, so it goes away even when the reply fails to parse.
        MyUtils.dismisProgressDialog();
        try {
            JSONObject obj = new JSONObject(response);
            // A toast with the server message shows only when "return" is true. The fragment stays
            // open either way.
            if (obj.getBoolean("return")) {
                Toast.makeText(fragment.getActivity(), obj.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
