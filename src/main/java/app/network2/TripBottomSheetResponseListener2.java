/*
 * Handles a trip-sheet reply by showing the server message as a short toast when the "return" flag
 * is true. A missing "message" key throws JSONException, which the catch prints, so no toast
 * appears.
 */
package app.network2;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.BottomSheetFragment.TripBottomSheetFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONObject;

public final class TripBottomSheetResponseListener2 implements Response.Listener<String> {
    public final TripBottomSheetFragment fragment;

    public TripBottomSheetResponseListener2(TripBottomSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {

        // Done before parsing, so the dialog closes on every reply, including one with a false
        // flag.
        MyUtils.dismisProgressDialog();

        boolean returnType = false;
        try {
            JSONObject jsonObject = new JSONObject(response);

            returnType = jsonObject.getBoolean("return");

            if (returnType) {

                jsonObject.getString("message");

                Toast.makeText(fragment.getActivity(), jsonObject.getString("message"), Toast.LENGTH_SHORT).show();


            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
