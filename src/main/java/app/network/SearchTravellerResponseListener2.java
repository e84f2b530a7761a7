/*
 * Volley success handler that toasts the server's "message" in the adapter's context when the JSON
 * field "return" is true, and changes no adapter data.
 */
package app.network;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.Adapter.SearchTravellerAdapter;

import org.json.JSONObject;

public final class SearchTravellerResponseListener2 implements Response.Listener {

    public final SearchTravellerAdapter adapter;

    @Override
    public final void onResponse(Object response) {
        String json = (String) response;
        try {
            JSONObject responseObject = new JSONObject(json);
            // A false "return" shows nothing, and a missing field or a non-JSON body throws and is
            // only printed.
            if (responseObject.getBoolean("return")) {
                Toast.makeText(this.adapter.context, responseObject.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public SearchTravellerResponseListener2(SearchTravellerAdapter searchTravellerAdapter) {
        this.adapter = searchTravellerAdapter;
    }
}
