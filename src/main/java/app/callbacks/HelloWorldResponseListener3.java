/*
 * Handles a successful string response for HelloWorldActivity2. The progress dialog is dismissed
 * before parsing, so it closes even when the body is not valid JSON. When the "return" flag is
 * true, the server's "message" is shown as a toast and a follow-up count request is sent through
 * the activity's static helper; otherwise nothing else happens.
 */
package app.callbacks;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.HelloWorldActivity2;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class HelloWorldResponseListener3 implements Response.Listener {
    public final HelloWorldActivity2 activity;

    @Override
    public final void onResponse(Object response) {
        String json = (String) response;
        MyUtils.dismisProgressDialog();
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.getBoolean("return")) {
                Toast.makeText(activity, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                HelloWorldActivity2.sendDataCountRequest(activity);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public HelloWorldResponseListener3(HelloWorldActivity2 activity) {
        this.activity = activity;
    }
}
