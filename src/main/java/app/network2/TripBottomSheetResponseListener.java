/*
 * Closes the progress dialog and, when the reply's return flag is true, shows its message for a
 * TripBottomSheetFragment.
 */
package app.network2;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.BottomSheetFragment.TripBottomSheetFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONObject;

public final class TripBottomSheetResponseListener implements Response.Listener {
    public final TripBottomSheetFragment fragment;

    public TripBottomSheetResponseListener(TripBottomSheetFragment tripBottomSheetFragment) {
        this.fragment = tripBottomSheetFragment;
    }

    @Override
    public final void onResponse(Object obj) {
        String response = (String) obj;
        // Done before parsing, so a malformed reply or a false flag still clears the dialog.
        MyUtils.dismisProgressDialog();
        try {
            JSONObject object = new JSONObject(response);
            // No list or screen state changes here; only the toast reflects success.
            if (object.getBoolean("return")) {
                Toast.makeText(this.fragment.getActivity(), object.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
