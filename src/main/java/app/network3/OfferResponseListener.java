/*
 * Handles the reply to an offer or check-in action for OfferAndCheckInAdapter. It closes the
 * progress dialog before parsing, then shows the server message only when "return" is true. A
 * false flag gives no feedback.
 */
package app.network3;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.MyAdapter.OfferAndCheckInAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class OfferResponseListener implements Response.Listener<String> {
    public final OfferAndCheckInAdapter adapter;

    @Override
    public final void onResponse(String response) {
        MyUtils.dismisProgressDialog();
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getBoolean("return")) {
                Toast.makeText(this.adapter.context, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // Unparseable JSON or a missing field produces a generic toast, while any other
            // exception is only logged and shows the user nothing.
            e.printStackTrace();
            Toast.makeText(this.adapter.context, "Something went wrong.", Toast.LENGTH_SHORT).show();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    public OfferResponseListener(OfferAndCheckInAdapter offerAndCheckInAdapter) {
        this.adapter = offerAndCheckInAdapter;
    }
}
