/*
 * Removes a customized plan from the adapter's list once the server confirms the deletion with
 * "return" true, then shows the server message and refreshes the adapter.
 */
package app.network;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.Adapter.CustomizePlanAdapter;

import org.json.JSONObject;

public final class CustomizePlanDeleteResponseListener implements Response.Listener {
    public final CustomizePlanAdapter adapter;
    public final int position;

    public CustomizePlanDeleteResponseListener(CustomizePlanAdapter adapter,
                                               int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onResponse(Object response) {
        String response1 = (String) response;
        try {
            JSONObject jsonObject = new JSONObject(response1);
            final boolean returnData = jsonObject.getBoolean("return");
            if (returnData) {
                // Removal goes by the index captured when the listener was built, so that index
                // must still point at the deleted plan when the reply arrives.
                adapter.plans.remove(position);
                final String message = jsonObject.getString("message");
                Toast.makeText(adapter.context, message, Toast.LENGTH_SHORT).show();
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
