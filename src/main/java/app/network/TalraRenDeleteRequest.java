package app.network;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * The delete is a GET (Volley method 0) to a caller-built URL with no body. The reply goes to
 * TalraRenDeleteListener.
 */
public final class TalraRenDeleteRequest extends StringRequest {
    public TalraRenDeleteRequest(String str, TalraRenDeleteListener talraRenDeleteListener, TalraRenErrorListener3 talraRenErrorListener3) {
        super(Request.Method.GET, str, talraRenDeleteListener, talraRenErrorListener3);
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap headerMap = helpers.HeaderMapFactory.createHeaderMap("Accept", "application/json");
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", android.support.v4.media.StringBuilderHelper.startWith("Bearer "), headerMap, "Authorization");
        return headerMap;
    }
}
