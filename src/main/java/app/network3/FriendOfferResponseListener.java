/*
 * Volley success callback for friend offers that closes the progress dialog, parses the reply and
 * toasts the server's "message" when "return" is true.
 */
package app.network3;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.MyAdapter.FriendOfferAndCheckInAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class FriendOfferResponseListener implements Response.Listener {
    public final FriendOfferAndCheckInAdapter adapter;

    @Override
    public final void onResponse(Object obj) {
        String response = (String) obj;
        // This runs before parsing, so the dialog closes even when the reply is not valid JSON or
        // reports failure.
        MyUtils.dismisProgressDialog();
        try {

            JSONObject jsonObject = new JSONObject(response);
            // A false flag shows nothing. A missing flag throws a JSONException, which is caught
            // and printed, so it also shows nothing.
            if (jsonObject.getBoolean("return")) {
                Toast.makeText(adapter.context, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public FriendOfferResponseListener(FriendOfferAndCheckInAdapter adapter) {
        this.adapter = adapter;
    }
}
