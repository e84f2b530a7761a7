/*
 * Parses a Volley string response as JSON and reads its boolean "return" flag. No state or UI
 * changes follow from it, and parse failures are printed rather than thrown.
 */
package app.network3;

import com.android.volley.Response;
import org.json.JSONObject;

public final class BeenThereSuccessListener implements Response.Listener {
    public final String action;

    public BeenThereSuccessListener(String action) {
        this.action = action;
    }

    @Override
    public void onResponse(Object response) {
        // The cast sits outside the try, so a response that is not a String would throw
        // ClassCastException to the caller.
        String res = (String) response;
        try {
            JSONObject jobj = new JSONObject(res);
            // getBoolean throws if "return" is missing or not a boolean, and the catch below
            // absorbs that.
            boolean status = jobj.getBoolean("return");
            if (status) {
                // The result of this check is not used.
                action.equals("been_there");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
