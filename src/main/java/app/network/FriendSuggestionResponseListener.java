/*
 * Success callback for a friend suggestion action that closes the progress dialog, then shows the
 * server "message" as a short toast when the reply's "return" is true.
 */
package app.network;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.Adapter.MyFriendSuggestionAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONObject;

public final class FriendSuggestionResponseListener implements Response.Listener<String> {
    public final MyFriendSuggestionAdapter adapter;

    public FriendSuggestionResponseListener(MyFriendSuggestionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onResponse(String response) {
        // Runs before parsing so the dialog closes for every reply; a parse error is then caught
        // and nothing is shown.
        MyUtils.dismisProgressDialog();
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getBoolean("return")) {
                Toast.makeText(this.adapter.context, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
        }
    }

}
