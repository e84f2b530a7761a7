/*
 * Handles the reply to a trip delete from a TripBottomSheetFragment. It always closes the progress
 * dialog. If the reply's "return" flag is true and the fragment is still added to its activity, it
 * shows the server message and dismisses the sheet.
 */
package app.network2;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.BottomSheetFragment.TripBottomSheetFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class TripDeleteListener implements Response.Listener {
    public final TripBottomSheetFragment fragment;

    public TripDeleteListener(TripBottomSheetFragment tripBottomSheetFragment) {
        this.fragment = tripBottomSheetFragment;
    }

    @Override
    public final void onResponse(Object obj) {
        String response = (String) obj;
        MyUtils.dismisProgressDialog();
        try {
            JSONObject jSONObject = new JSONObject(response);
            // The isAdded check keeps the toast and dismiss from running after the sheet has left
            // its activity.
            if (jSONObject.getBoolean("return") && this.fragment.isAdded()) {
                Toast.makeText(this.fragment.getActivity(), jSONObject.getString("message"), Toast.LENGTH_SHORT).show();
                this.fragment.dismiss();
            }
        } catch (JSONException e) {
            // Only JSONException is caught here, whereas the other listeners in this package catch
            // Exception.
            e.printStackTrace();
        }
    }
}
