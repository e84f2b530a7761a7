/*
 * Defines the GET request for the hangout list that feeds the image memory screen, sending the
 * JSON Accept header and the stored bearer token.
 */
package app.hangout.comment;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class HangoutImageListRequest extends StringRequest {
    /**
     * Uses the same endpoint as the audio screen's request; only the listeners that handle the
     * reply differ.
     */
    public HangoutImageListRequest(HangoutImageListListener hangoutImageListListener, HangoutImageErrorListener hangoutImageErrorListener) {
        super(Request.Method.GET, "https://www.backend.example/api/hangout/list",hangoutImageListListener,hangoutImageErrorListener);
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("Accept", "application/json");
        headers.put("Authorization", "Bearer "+ MyApplication.sharedPreferences.getString("apiToken",null));

        return headers;
    }
}
