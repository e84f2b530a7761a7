/*
 * Shows the server's "message" as a toast for a grid request such as the DELETE sent by
 * DeleteStringRequest. It never reads "return", so a failure that the server reports in its
 * message is shown the same way as a success.
 */
package app.network;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.Adapter.MuseAdapterGrid;

import org.json.JSONException;
import org.json.JSONObject;

public final class MuseAdapterGridResponseListener implements Response.Listener {
    public final MuseAdapterGrid grid;

    public MuseAdapterGridResponseListener(MuseAdapterGrid grid) {
        this.grid = grid;
    }

    @Override
    public final void onResponse(Object response) {
        String response1 = (String) response;
        try {
            JSONObject jsonObject = new JSONObject(response1);
            final String message = jsonObject.getString("message");
            Toast.makeText(this.grid.context, message, Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
