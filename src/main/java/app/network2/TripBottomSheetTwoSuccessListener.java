/*
 * Success callback for TripBottomSheetTwoFragment requests. It closes the progress dialog, then
 * toasts the server's message when "return" is true, without refreshing any list.
 */
package app.network2;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.BottomSheetFragment.TripBottomSheetTwoFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONObject;

public final class TripBottomSheetTwoSuccessListener implements Response.Listener {
    public final TripBottomSheetTwoFragment fragment;

    public TripBottomSheetTwoSuccessListener(TripBottomSheetTwoFragment tripBottomSheetTwoFragment) {
        this.fragment = tripBottomSheetTwoFragment;
    }

    @Override
    public final void onResponse(Object obj) {
        String response = (String) obj;
        // Closed before parsing so the dialog goes away even on bad JSON. A false "return" gives
        // no feedback.
        MyUtils.dismisProgressDialog();
        try {
            JSONObject jSONObject = new JSONObject(response);
            if (jSONObject.getBoolean("return")) {
                Toast.makeText(this.fragment.getActivity(), jSONObject.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
