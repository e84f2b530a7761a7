package app.network2;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.BottomSheetFragment.SearchTripBottomSheetFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONObject;

/**
 * Reply of the add-to-wishlist request: closes the progress dialog and shows the server message
 * when "return" is true.
 */
public final class SearchTripResponseListener implements Response.Listener<String> {
    public final SearchTripBottomSheetFragment fragment;

    public SearchTripResponseListener(SearchTripBottomSheetFragment fragment) {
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
