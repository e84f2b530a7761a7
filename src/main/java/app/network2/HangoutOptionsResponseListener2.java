/*
 * Shows the server's message as a short toast when a hangout-options reply has return set to true.
 * A false flag shows nothing, and a malformed body only logs a stack trace.
 */
package app.network2;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.BottomSheetFragment.HangoutOptionsFragment;

import org.json.JSONException;
import org.json.JSONObject;

public final class HangoutOptionsResponseListener2 implements Response.Listener {
    public final HangoutOptionsFragment fragment;

    public HangoutOptionsResponseListener2(HangoutOptionsFragment hangoutOptionsFragment) {
        this.fragment = hangoutOptionsFragment;
    }

    @Override
    public final void onResponse(Object obj) {
        try {
            // The raw response is cast to String, as Volley's StringRequest delivers it.
            JSONObject json = new JSONObject((String) obj);
            if (json.getBoolean("return")) {
                // The message key must be present, or JSONException is thrown before the toast
                // appears.
                Toast.makeText(this.fragment.getActivity(), json.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
