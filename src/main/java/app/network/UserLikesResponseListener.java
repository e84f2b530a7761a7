/*
 * Success callback for the user-likes list: it closes the progress dialog, parses the body as JSON
 * and shows the server's "message" as a toast when "return" is true.
 */
package app.network;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.Adapter.UserLikesListAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONObject;

public final class UserLikesResponseListener implements Response.Listener {
    public final UserLikesListAdapter adapter;

    public UserLikesResponseListener(UserLikesListAdapter userLikesListAdapter) {
        adapter = userLikesListAdapter;
    }

    @Override
    public final void onResponse(Object obj) {
        String responseString = (String) obj;

        MyUtils.dismisProgressDialog();

        try {
            JSONObject jobject1 = new JSONObject(responseString);

            // The catch below is empty, so a body that is not JSON, or one missing a key, fails
            // with no log and no toast.
            if (jobject1.getBoolean("return")) {
                Toast.makeText(adapter.context, jobject1.getString("message"),
                        Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
        }
    }
}
