/*
 * Shows the server's message as a short toast when a trip-options reply has a true "return" flag.
 * A false flag does nothing, and the sheet is neither updated nor closed.
 */
package app.network2;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.BottomSheetFragment.TripOptionsFragment;

import org.json.JSONException;
import org.json.JSONObject;

public final class TripOptionsResponseListener implements Response.Listener<String> {
    public final TripOptionsFragment fragment;

    public TripOptionsResponseListener(TripOptionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        boolean returnType = false;
        // Only JSONException is caught; other exceptions raised while showing the toast are not
        // handled here.
        try {
            JSONObject jsonObject = new JSONObject(response);

            returnType = jsonObject.getBoolean("return");

            if (returnType) {

                Toast.makeText(fragment.getActivity(), jsonObject.getString("message"), Toast.LENGTH_SHORT).show();


            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
