/*
 * On a true "return" from a settings request, toasts the server "message" and then logs the user
 * out through SettingActivity.logout. A false "return" or a body that is not JSON changes nothing
 * visible.
 */
package app.callbacks;

import android.widget.Toast;

import androidx.annotation.RequiresApi;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.SettingActivity;

import org.json.JSONException;
import org.json.JSONObject;

public final class SettingResponseListener implements Response.Listener {
    public final SettingActivity activity;

    @Override
    @RequiresApi(api = 26)
    public final void onResponse(Object o) {
        this.onResponse((String) o);
    }

    public SettingResponseListener(SettingActivity activity) {
        this.activity = activity;
    }

    @RequiresApi(api = 26)
    public final void onResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getBoolean("return")) {
                // The toast is shown before logout, with the activity as its context.
                Toast.makeText(this.activity, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                SettingActivity.logout(this.activity);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
