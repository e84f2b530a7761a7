/*
 * GET request for the hangout list at a fixed endpoint, with no parameters. HangoutListListener2
 * parses the reply into the video memory screen's spinner, and failures go to
 * VideoMemoryErrorListener. Headers carry Accept: application/json and a Bearer value from the
 * stored "apiToken" preference, looked up when Volley sends the request.
 */
package app.hangout.comment;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import helpers.HeaderMapFactory;

import java.util.HashMap;
import java.util.Map;

public final class HangoutListRequest2 extends StringRequest {


    public HangoutListRequest2(HangoutListListener2 hangoutListListener, VideoMemoryErrorListener videoMemoryErrorListener) {
        super(Request.Method.GET, "https://www.travelapp.example/api/hangout/list", hangoutListListener, videoMemoryErrorListener);
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder bearer = android.support.v4.media.StringBuilderHelper.startWith("Bearer ");
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", bearer, headers, "Authorization");
        return headers;
    }
}
