/*
 * Success callback for a TripBottomSheetFragment request. It closes the progress dialog, then on a
 * true "return" refreshes the static MyTripsFragment.adapter and toasts the server's message.
 */
package app.network2;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.BottomSheetFragment.TripBottomSheetFragment;
import com.fenlazo.dralevio.Fragment.MyTripsFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONObject;

public final class TripBottomSheetSuccessListener implements Response.Listener {
    public final TripBottomSheetFragment fragment;

    public TripBottomSheetSuccessListener(TripBottomSheetFragment tripBottomSheetFragment) {
        this.fragment = tripBottomSheetFragment;
    }

    @Override
    public final void onResponse(Object obj) {
        String response = (String) obj;
        MyUtils.dismisProgressDialog();
        try {
            JSONObject jSONObject = new JSONObject(response);
            if (jSONObject.getBoolean("return")) {
                // The adapter is a static field, so this refreshes whatever list it currently
                // backs. If it is null, the exception is caught and printed and the toast is
                // skipped.
                MyTripsFragment.adapter.notifyDataSetChanged();
                Toast.makeText(this.fragment.getActivity(), jSONObject.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
