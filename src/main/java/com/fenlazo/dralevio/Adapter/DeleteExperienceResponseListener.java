/*
 * Handles the server reply to an experience delete. It closes the progress dialog first, so the
 * dialog closes even when parsing fails. It then parses the JSON, and when "status" equals
 * "Success" in any letter case, reports the stored position to the adapter's item click listener
 * as "deleteExp".
 */
package com.fenlazo.dralevio.Adapter;

import com.android.volley.Response;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONObject;

public final class DeleteExperienceResponseListener implements Response.Listener {
    public final SingleHangoutAdapter adapter;
    public final int position;

    public DeleteExperienceResponseListener(SingleHangoutAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onResponse(Object response) {
        String response2 = (String) response;
        MyUtils.dismisProgressDialog();
        // Non-JSON text or a missing "status" key is caught here and only printed, so no item is
        // reported.
        try {
            JSONObject jsonObject = new JSONObject(response2);
            String status = jsonObject.getString("status");
            if (status.equalsIgnoreCase("Success")) {
                if (adapter.itemClickListener != null) {
                    adapter.itemClickListener.ItemClick(position, "deleteExp");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
