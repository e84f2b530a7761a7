/*
 * Parses the reply to a been-there request and reads its "return" flag. Malformed JSON or a
 * missing or non-boolean flag is caught and its stack trace printed.
 */
package app.network;

import com.android.volley.Response;

import org.json.JSONObject;

public final class BeenThereResponse implements Response.Listener<String>{
	public final String action;
    public BeenThereResponse(String action) {
        this.action=action;
    }
    @Override
    public final void onResponse(String response) {
        try {
            JSONObject obj = new JSONObject(response);
            if(obj.getBoolean("return")) {
                if(action.equals("been_there")) {

                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
