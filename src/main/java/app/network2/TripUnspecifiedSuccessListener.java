/*
 * Success callback for TripunspecifiedBottomSheetFragment requests. It closes the progress dialog,
 * parses the reply and toasts the server's message when "return" is true.
 */
package app.network2;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.BottomSheetFragment.TripunspecifiedBottomSheetFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONObject;

public final class TripUnspecifiedSuccessListener implements Response.Listener {
    public final TripunspecifiedBottomSheetFragment fragment;

    public TripUnspecifiedSuccessListener(TripunspecifiedBottomSheetFragment tripunspecifiedBottomSheetFragment) {
        this.fragment = tripunspecifiedBottomSheetFragment;
    }

    @Override
    public final void onResponse(Object obj) {
        String response = (String) obj;
        // Closing before parsing means the dialog goes away even when the body is not JSON. A
        // false "return" shows nothing.
        MyUtils.dismisProgressDialog();
        try {
            JSONObject jSONObject = new JSONObject(response);
            if (jSONObject.getBoolean("return")) {
                jSONObject.getString("message");
                Toast.makeText(this.fragment.getActivity(), jSONObject.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
