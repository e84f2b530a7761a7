/*
 * Defines the GET request for the hangout list used by the audio memory screen. The response goes
 * to the list listener and failures go to the audio error listener.
 */
package app.hangout.comment;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class HangoutAudioListRequest extends StringRequest {
    public HangoutAudioListRequest(HangoutListListener hangoutListListener, HangoutAudioErrorListener hangoutAudioErrorListener) {
        super(Request.Method.GET, "https://www.backend.example/api/hangout/list",hangoutListListener,hangoutAudioErrorListener);
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("Accept", "application/json");
        // The bearer token is read from shared preferences each time the headers are built.
        headers.put("Authorization", "Bearer "+MyApplication.sharedPreferences.getString("apiToken",null));

        return headers;
    }
}
