/*
 * Hides the held LinearLayout with View.GONE, which also frees its space, when a reply's "return"
 * flag is true; otherwise the layout is left as it is.
 */
package app.network;

import android.view.View;
import android.widget.LinearLayout;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hides the layout once the server confirms the request.
 */
public final class HideLayoutResponseListener implements Response.Listener<String> {
    public final LinearLayout layout;

    public HideLayoutResponseListener(LinearLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onResponse(String s) {
        try {
            // A body that is not JSON or lacks a boolean "return" throws here and is only logged,
            // leaving the layout visible.
            JSONObject jsonObject = new JSONObject(s);
            Boolean aBoolean = jsonObject.getBoolean("return");
            if (aBoolean) {
                layout.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
