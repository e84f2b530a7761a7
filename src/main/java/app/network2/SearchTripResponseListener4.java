/*
 * Handles a search-sheet reply. The progress dialog is closed before parsing, so it goes away even
 * for a false flag or an unparsable body. A true "return" flag shows the server message as a short
 * toast.
 */
package app.network2;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.BottomSheetFragment.SearchTripBottomSheetFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONObject;

public final class SearchTripResponseListener4 implements Response.Listener<String> {
    public final SearchTripBottomSheetFragment fragment;

    public SearchTripResponseListener4(SearchTripBottomSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {

        MyUtils.dismisProgressDialog();

        boolean returnType = false;
        // Any exception, not only a JSON error, is caught and printed.
        try {
            JSONObject jsonObject = new JSONObject(response);

            returnType = jsonObject.getBoolean("return");

            if (returnType) {

                Toast.makeText(fragment.getActivity(), jsonObject.getString("message"), Toast.LENGTH_SHORT).show();


            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
