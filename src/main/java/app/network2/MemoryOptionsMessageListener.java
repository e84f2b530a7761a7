/*
 * Success callback used with AddFavouritePlaceRequest. It parses the body and toasts the server's
 * message only when "return" is true.
 */
package app.network2;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.BottomSheetFragment.MemoryOptionsTwoFragment;

import org.json.JSONException;
import org.json.JSONObject;

public final class MemoryOptionsMessageListener implements Response.Listener {
    public final MemoryOptionsTwoFragment fragment;

    public MemoryOptionsMessageListener(MemoryOptionsTwoFragment memoryOptionsTwoFragment) {
        this.fragment = memoryOptionsTwoFragment;
    }

    @Override
    public final void onResponse(Object obj) {
        try {
            JSONObject jSONObject = new JSONObject((String) obj);
            // A false "return" gives the user no feedback. Malformed JSON or a missing key raises
            // JSONException, which is printed and otherwise ignored.
            if (jSONObject.getBoolean("return")) {
                Toast.makeText(this.fragment.getActivity(), jSONObject.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
