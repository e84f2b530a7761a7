/*
 * Volley success listener that parses the body and reads its "return" flag but discards it. Its
 * only visible effect is a logged stack trace when the body is not JSON or lacks a boolean
 * "return".
 */
package app.dralevio.callbacks;

import androidx.annotation.RequiresApi;

import com.android.volley.Response;

import org.json.JSONObject;

public final class ReturnFlagResponseListener implements Response.Listener {
    public ReturnFlagResponseListener() {
    }

    @Override
    @RequiresApi(api = 26)
    public final void onResponse(Object response) {
        try {
            new JSONObject((String) response).getBoolean("return");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
