/*
 * Success callback used by FriendRequestSendRequest for the explore adapter.
 */
package app.network3;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.MyAdapter.MyExploreAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONObject;

/** Dismisses the progress dialog and toasts on a "return":true response. */
public final class DismissProgressListener implements Response.Listener {

    private final MyExploreAdapter adapter;

    public DismissProgressListener(MyExploreAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onResponse(Object response) {
        String str = (String) response;
        // The dialog is closed before parsing, so it goes away even when the reply is not valid
        // JSON. A false "return" or a parse error then ends with no toast and nothing logged.
        MyUtils.dismisProgressDialog();
        try {
            JSONObject jSONObject = new JSONObject(str);
            if (jSONObject.getBoolean("return")) {
                Toast.makeText(adapter.context, jSONObject.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {

        }
    }
}
