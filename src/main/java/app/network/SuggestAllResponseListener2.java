/*
 * Success callback for the suggest-all adapter's requests: the string body is parsed as JSON and,
 * if "return" is true, the server's "message" is shown as a toast in the adapter's context.
 */
package app.network;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.Adapter.SuggestAllNewAdapter;

import org.json.JSONObject;

public final class SuggestAllResponseListener2 implements Response.Listener {
    public final SuggestAllNewAdapter adapter;

    public SuggestAllResponseListener2(SuggestAllNewAdapter suggestAllNewAdapter) {
        adapter = suggestAllNewAdapter;
    }

    @Override
    public final void onResponse(Object obj) {
        String responseString = (String) obj;

        try {
            JSONObject responseObj = new JSONObject(responseString);

            if (responseObj.getBoolean("return")) {
                Toast.makeText(adapter.context, responseObj.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Parse failures and missing keys are only logged, and a false "return" shows nothing.
            e.printStackTrace();
        }
    }
}
