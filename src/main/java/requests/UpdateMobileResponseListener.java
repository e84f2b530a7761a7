/*
 * Handles the reply to UpdateMobileRequest by toasting the server message when "return" is true.
 */
package requests;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.Fragment.MyFriendsFragment;

import org.json.JSONObject;

public final class UpdateMobileResponseListener implements Response.Listener {
    public final MyFriendsFragment fragment;

    @Override
    public final void onResponse(Object obj) {
        String response = (String) obj;
        try {
            JSONObject jSONObject = new JSONObject(response);
            // A false "return" shows nothing. A body that is not JSON, or lacks "return" or
            // "message", is only logged.
            if (jSONObject.getBoolean("return")) {
                Toast.makeText(this.fragment.getContext(), jSONObject.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public UpdateMobileResponseListener(MyFriendsFragment fragment) {
        this.fragment = fragment;
    }
}
