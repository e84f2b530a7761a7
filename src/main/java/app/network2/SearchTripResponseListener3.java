/*
 * Handles a reply for the trip-search sheet. It dismisses the progress dialog and parses the body.
 * When "return" is true, it refreshes the shared trips list adapter and shows the server's message
 * as a toast.
 */
package app.network2;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.BottomSheetFragment.SearchTripBottomSheetFragment;
import com.fenlazo.dralevio.Fragment.MyTripsFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONObject;

public final class SearchTripResponseListener3 implements Response.Listener {

    public final SearchTripBottomSheetFragment fragment;

    public SearchTripResponseListener3(SearchTripBottomSheetFragment searchTripBottomSheetFragment) {
        this.fragment = searchTripBottomSheetFragment;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        SearchTripBottomSheetFragment searchTripBottomSheetFragment = this.fragment;
        String response = (String) obj;
        // The dialog is dismissed before parsing, so it also closes when the body is not valid
        // JSON.
        MyUtils.dismisProgressDialog();
        try {
            JSONObject json = new JSONObject(response);
            if ((json.getBoolean("return") ? 1 : 0) != 0) {
                // adapter is a static field of MyTripsFragment. If it is null, the
                // NullPointerException is caught below and the toast is skipped.
                MyTripsFragment.adapter.notifyDataSetChanged();
                Toast.makeText(searchTripBottomSheetFragment.getActivity(), json.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
