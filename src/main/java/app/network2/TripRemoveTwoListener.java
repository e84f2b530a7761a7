/*
 * Handles the reply to a trip removal from TripBottomSheetTwoFragment.
 */
package app.network2;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.BottomSheetFragment.TripBottomSheetTwoFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class TripRemoveTwoListener implements Response.Listener<String> {

    public final TripBottomSheetTwoFragment fragment;

    public TripRemoveTwoListener(TripBottomSheetTwoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(String response) {
        // The progress dialog closes before parsing, so a malformed reply does not leave it
        // showing.
        MyUtils.dismisProgressDialog();
        try {
            JSONObject obj = new JSONObject(response);
            if (obj.getBoolean("return")) {
                Toast.makeText(fragment.getActivity(), obj.getString("message"), Toast.LENGTH_SHORT).show();
                // The sheet closes only after a successful reply. When "return" is false or
                // parsing fails, it stays open.
                fragment.dismiss();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
