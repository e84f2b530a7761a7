/*
 * Hides the progress dialog on every reply, then shows the server "message" as a short toast in
 * the held context when the "return" flag is true. Parse failures are only logged.
 */
package app.network;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONObject;

public final class ToastResponseListener implements Response.Listener<String> {
    public final Context context;

    public ToastResponseListener(Context context) {
        this.context = context;
    }

    @Override
    public void onResponse(String s) {
        MyUtils.dismisProgressDialog();
        try {
            JSONObject jsonObject = new JSONObject(s);
            Boolean aBoolean = jsonObject.getBoolean("return");
            if (aBoolean) {
                Toast.makeText(context, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
