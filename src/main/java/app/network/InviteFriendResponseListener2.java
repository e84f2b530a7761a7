/*
 * Handles a text reply from an invite request. It closes the progress dialog, parses the body as
 * JSON and shows the server's "message" as a short toast only when "return" is true.
 */
package app.network;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.Adapter.InviteFriendAdapter2;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONObject;

public final class InviteFriendResponseListener2 implements Response.Listener {
    public final Context context;

    public InviteFriendResponseListener2(Context context) {
        this.context = context;
    }

    @Override
    public final void onResponse(Object obj) {
        String response = (String) obj;
        // Dismissed before parsing, so the dialog closes even when the body is not JSON or reports
        // failure.
        MyUtils.dismisProgressDialog();
        int defaultCode = InviteFriendAdapter2.DEFAULT_CODE;
        try {
            JSONObject jsonObject = new JSONObject(response);
            // A false "return" shows nothing. A missing "return" or "message" key throws
            // JSONException, which is caught and only logged.
            if (jsonObject.getBoolean("return")) {
                Toast.makeText(this.context, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
