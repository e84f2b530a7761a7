/*
 * Handles the check-in reply. It closes the progress dialog and always toasts the server
 * "message", but closes the check-in dialog only when "return" is true, so a rejected check-in
 * stays open.
 */
package app.callbacks;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.HomeActivity;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONObject;

public final class HomeResponseListener implements Response.Listener {
    public final HomeActivity activity;

    @Override
    public final void onResponse(Object o) {
        this.onResponse((String) o);
    }

    public HomeResponseListener(HomeActivity activity) {
        this.activity = activity;
    }

    public final void onResponse(String response) {
        // The dialog is closed before parsing, so a body that is not JSON still clears it; that
        // case only prints the stack trace.
        MyUtils.dismisProgressDialog();

        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getBoolean("return")) {
                this.activity.checkinDialog.cancel();
                Toast.makeText(this.activity, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this.activity, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
