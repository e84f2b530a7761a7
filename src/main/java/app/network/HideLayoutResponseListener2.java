package app.network;

import android.view.View;
import android.widget.LinearLayout;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class HideLayoutResponseListener2 implements Response.Listener {
    public final LinearLayout layout;

    /**
     * Hides the layout only when "return" is true; as GONE, the layout also gives up its
     * space. Bad JSON is only logged.
     */
    @Override
    public final void onResponse(Object obj) {
        String response = (String) obj;
        try {
            if (new JSONObject(response).getBoolean("return")) {
                this.layout.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public HideLayoutResponseListener2(LinearLayout linearLayout) {
        this.layout = linearLayout;
    }
}
