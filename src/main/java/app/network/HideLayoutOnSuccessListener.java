/*
 * Hides a layout once the server reports success: the string body is parsed as JSON, and the
 * layout is set to GONE only if "return" is true.
 */
package app.network;

import android.view.View;
import android.widget.LinearLayout;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class HideLayoutOnSuccessListener implements Response.Listener {
    public final LinearLayout layout;

    public HideLayoutOnSuccessListener(LinearLayout linearLayout) {
        layout = linearLayout;
    }

    @Override
    public final void onResponse(Object obj) {
        String responseString = (String) obj;
        try {
            JSONObject responseObj = new JSONObject(responseString);
            if (responseObj.getBoolean("return")) {
                layout.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            // A body that is not JSON, or that lacks "return", leaves the layout visible.
            e.printStackTrace();
        }
    }
}
