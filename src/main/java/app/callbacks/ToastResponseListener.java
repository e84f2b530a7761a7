/*
 * Shows the server's "message" as a toast when a reply has "return" set to true.
 */
package app.callbacks;

import com.android.volley.Response;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONObject;

public final class ToastResponseListener implements Response.Listener<String> {
        @Override
        public void onResponse(String response) {
            // Result handling
            try {
                JSONObject jsonObject = new JSONObject(response);
                // A false "return", a missing key or malformed JSON shows nothing; exceptions are
                // only printed.
                if (jsonObject.getBoolean("return")) {
                    MyUtils.showTheToastMessage(jsonObject.getString("message"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
