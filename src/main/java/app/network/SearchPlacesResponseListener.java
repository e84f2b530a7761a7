/*
 * Shows the server's "message" as a toast when the JSON reply has "return" true. A false reply, or
 * one that is not valid JSON, gives no visible feedback, and no adapter state is changed either
 * way.
 */
package app.network;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.Adapter.SearchPlacesAdapter;

import org.json.JSONException;
import org.json.JSONObject;

public final class SearchPlacesResponseListener implements Response.Listener {
    public final SearchPlacesAdapter adapter;

    public SearchPlacesResponseListener(SearchPlacesAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onResponse(Object response) {
        String response1 = (String) response;
        try {
            JSONObject jsonObject = new JSONObject(response1);
            final boolean returnData = jsonObject.getBoolean("return");
            if (returnData) {
                final String message = jsonObject.getString("message");
                Toast.makeText(this.adapter.context, message, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
