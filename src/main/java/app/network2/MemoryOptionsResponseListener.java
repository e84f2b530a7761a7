/*
 * Shows the server's message as a short toast when a memory-options reply carries a true "return"
 * flag. A false flag produces no visible result.
 */
package app.network2;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.BottomSheetFragment.MemoryOptionsFragment;

import org.json.JSONException;
import org.json.JSONObject;

public final class MemoryOptionsResponseListener implements Response.Listener<String> {
    public final MemoryOptionsFragment fragment;

    public MemoryOptionsResponseListener(MemoryOptionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        boolean returnType = false;
        // Only JSONException is caught, so other exceptions are not handled here.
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
