package app.network;

import android.content.Intent;

import com.android.volley.Response;
import com.fenlazo.dralevio.Adapter.HangoutAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONObject;

/**
 * Removes the hangout from the list and broadcasts the change once the server confirms it.
 */
public final class HangoutRemoveResponseListener implements Response.Listener<String> {
    public final HangoutAdapter adapter;
    public final int position;

    public HangoutRemoveResponseListener(HangoutAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onResponse(String response) {
        // Dismissed before parsing, so the dialog closes on any reply.
        MyUtils.dismisProgressDialog();
        try {
            JSONObject jsonObject1 = new JSONObject(response);
            // Success here is a "status" string matched case-insensitively, not the "return"
            // boolean other listeners read.
            if (jsonObject1.getString("status").equalsIgnoreCase("Success")) {
                // Removes from the adapter's list at the index captured at creation.
                adapter.hangouts.remove(position);

                // The broadcast goes out before the adapter is refreshed.
                Intent intent1 = new Intent("back_data");
                intent1.putExtra("plan_back", "back");
                adapter.context.sendBroadcast(intent1);

                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
