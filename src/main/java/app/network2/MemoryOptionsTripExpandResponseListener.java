/*
 * Shows the server message in a toast when a reply for a MemoryOptionsTripExpandFragment has a
 * true return flag.
 */
package app.network2;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.BottomSheetFragment.MemoryOptionsTripExpandFragment;

import org.json.JSONException;
import org.json.JSONObject;

public final class MemoryOptionsTripExpandResponseListener implements Response.Listener {
    public final MemoryOptionsTripExpandFragment fragment;

    public MemoryOptionsTripExpandResponseListener(MemoryOptionsTripExpandFragment memoryOptionsTripExpandFragment) {
        this.fragment = memoryOptionsTripExpandFragment;
    }

    @Override
    public final void onResponse(Object obj) {
        String response = (String) obj;
        try {
            JSONObject object = new JSONObject(response);
            // A false flag shows nothing, and the sheet is neither changed nor dismissed.
            if (object.getBoolean("return")) {
                Toast.makeText(this.fragment.getActivity(), object.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
