/*
 * Success callback for an all-memory request: it closes the progress dialog, parses the body as
 * JSON and shows the server's "message" as a toast when "return" is true.
 */
package app.network;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.Adapter.AllMemoryAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class AllMemoryResponseListener implements Response.Listener {
    public final AllMemoryAdapter adapter;

    public AllMemoryResponseListener(AllMemoryAdapter allMemoryAdapter) {
        adapter = allMemoryAdapter;
    }

    @Override
    public final void onResponse(Object obj) {
        String responseString = (String) obj;

        // This runs before parsing, so the dialog closes even when the body is not valid JSON.
        MyUtils.dismisProgressDialog();

        try {
            JSONObject responseObj = new JSONObject(responseString);

            if (responseObj.getBoolean("return")) {
                Toast.makeText(adapter.context, responseObj.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
