/*
 * Handles a success reply for a SearchTripBottomSheetFragment. The progress dialog is closed
 * before parsing, so it closes whatever the body holds. The server's message is toasted only when
 * return is true; a false return shows nothing. Only JSONException is caught here, unlike the
 * listeners that catch every Exception.
 */
package app.network2;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.BottomSheetFragment.SearchTripBottomSheetFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class SearchTripResponseListener2 implements Response.Listener {
    public final SearchTripBottomSheetFragment fragment;

    public SearchTripResponseListener2(SearchTripBottomSheetFragment searchTripBottomSheetFragment) {
        this.fragment = searchTripBottomSheetFragment;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        MyUtils.dismisProgressDialog();
        try {
            JSONObject response = new JSONObject((String) obj);
            if (!response.getBoolean("return")) {
                return;
            }
            Toast.makeText(this.fragment.getActivity(), response.getString("message"), Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
