/*
 * GET request for a hangout list from a caller-supplied URL with no parameters;
 * MyHangoutListListener fills the fragment's list from the reply and MyHangoutAlertErrorListener
 * reports failures. Headers carry Accept: application/json and a Bearer value built from the
 * stored "apiToken" preference when Volley sends the request.
 */
package app.hangout.comment;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import helpers.HeaderMapFactory;

import java.util.HashMap;
import java.util.Map;

public final class MyHangoutListRequest extends StringRequest {

    public MyHangoutListRequest(String str, MyHangoutListListener myHangoutListListener,
                         MyHangoutAlertErrorListener myHangoutAlertErrorListener) {
        super(Request.Method.GET, str, myHangoutListListener, myHangoutAlertErrorListener);
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder bearer = android.support.v4.media.StringBuilderHelper.startWith("Bearer ");
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", bearer, headers, "Authorization");
        return headers;
    }
}
