/*
 * Volley success handler for an invite sent from InviteFriendAdapter2; it only informs the user
 * and changes no adapter data.
 */
package app.network;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.Adapter.InviteFriendAdapter2;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONObject;

/**
 * Dismisses the progress dialog, then toasts the server message when "return" is true. Any
 * exception, including a malformed body, is logged.
 */
public final class InviteFriendResponseListener implements Response.Listener {

    public final InviteFriendAdapter2 adapter;

    @Override
    public final void onResponse(Object response) {
        String json = (String) response;
        MyUtils.dismisProgressDialog();
        int defaultCode = InviteFriendAdapter2.DEFAULT_CODE;
        try {
            JSONObject responseObject = new JSONObject(json);
            // A missing or non-boolean "return" throws into the catch. A false value shows
            // nothing, and a true value without "message" throws before any toast.
            if (responseObject.getBoolean("return")) {
                Toast.makeText(this.adapter.context, responseObject.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Log.e("InviteFriendResponse", "Failed to handle invite response", e);
        }
    }

    public InviteFriendResponseListener(InviteFriendAdapter2 inviteFriendAdapter) {
        this.adapter = inviteFriendAdapter;
    }
}
