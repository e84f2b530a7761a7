package app.network2;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.BottomSheetFragment.TripunspecifiedBottomSheetFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONObject;

/**
 * Reply of the trip delete: closes the progress dialog and shows the server message when "return"
 * is true. The list itself is updated by the sheet's item listener when the delete is queued.
 */
public final class TripUnspecifiedResponseListener implements Response.Listener<String> {
    public final TripunspecifiedBottomSheetFragment fragment;

    public TripUnspecifiedResponseListener(TripunspecifiedBottomSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(String response) {
        MyUtils.dismisProgressDialog();
        try {
            JSONObject json = new JSONObject(response);
            if (json.getBoolean("return")) {
                Toast.makeText(this.fragment.getActivity(), json.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
