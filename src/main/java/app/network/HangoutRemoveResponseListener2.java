package app.network;

import com.android.volley.Response;
import com.fenlazo.dralevio.Adapter.HangoutUnknownAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONObject;

public final class HangoutRemoveResponseListener2 implements Response.Listener {
    public final HangoutUnknownAdapter adapter;
    public final int position;

    /**
     * Success here means a "status" of "Success" in any letter case, not a "return" flag. The row
     * is removed from the adapter's list by index, and then the adapter redraws.
     */
    @Override
    public final void onResponse(Object obj) {
        String response = (String) obj;
        MyUtils.dismisProgressDialog();
        try {
            if (new JSONObject(response).getString("status").equalsIgnoreCase("Success")) {
                this.adapter.hangouts.remove(this.position);
                this.adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public HangoutRemoveResponseListener2(HangoutUnknownAdapter hangoutUnknownAdapter, int i) {
        this.adapter = hangoutUnknownAdapter;
        this.position = i;
    }
}
