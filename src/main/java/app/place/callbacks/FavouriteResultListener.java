/*
 * Handles the favourite-place server reply: it closes the shared progress dialog, parses the body
 * as JSON and, when the return flag is true, shows the server's message as a short toast.
 */
package app.place.callbacks;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.GoogleMap.UserMarkerAdapterNewHome;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class FavouriteResultListener implements Response.Listener {
    public final UserMarkerAdapterNewHome adapter;

    @Override
    public final void onResponse(Object obj) {
        try {
            // Dismissed before parsing, so the dialog closes even when the JSON is malformed.
            MyUtils.dismisProgressDialog();
            JSONObject object = new JSONObject((String) obj);
            if (object.getBoolean("return")) {
                Toast.makeText(this.adapter.context, object.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public FavouriteResultListener(UserMarkerAdapterNewHome userMarkerAdapterNewHome) {
        this.adapter = userMarkerAdapterNewHome;
    }
}
