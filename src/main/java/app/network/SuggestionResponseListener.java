/*
 * Handles the reply to a suggestion-list request. It closes the progress dialog and shows the
 * server's "message" as a short toast, using the adapter's context, when "return" is true.
 */
package app.network;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.Adapter.SuggetionListAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONObject;

public final class SuggestionResponseListener implements Response.Listener {
    public final SuggetionListAdapter adapter;

    @Override
    public final void onResponse(Object obj) {
        String response = (String) obj;
        MyUtils.dismisProgressDialog();
        int itemType = SuggetionListAdapter.ITEM_TYPE_DEFAULT;
        try {
            JSONObject jsonObject = new JSONObject(response);
            // The catch is empty. A non-JSON body or a missing key ends the call with nothing
            // shown and nothing logged.
            if (jsonObject.getBoolean("return")) {
                Toast.makeText(this.adapter.context, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
        }
    }

    public SuggestionResponseListener(SuggetionListAdapter suggetionListAdapter) {
        this.adapter = suggetionListAdapter;
    }
}
