/*
 * Builds a Volley GET request for a caller-supplied URL whose headers carry only what the
 * stored-token helper puts under Authorization.
 */
package app.callbacks;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

import androidx.viewpager2.adapter.StoredHeaderHelper;
import android.support.v4.media.StringBuilderHelper;

// Authorization ヘッダー付きの GET リクエスト。
public final class BearerRequest extends StringRequest {

    public BearerRequest(String url, CustomizeTripResponseListener listener, CustomizeTripErrorListener3 errorListener) {
        super(Request.Method.GET, url, listener, errorListener);
    }

    @Override
    public final Map<String, String> getHeaders() {
        // The map starts empty rather than from the Accept factory, so this request sends no JSON
        // Accept header.
        HashMap<String, String> hashMap = new HashMap<>();
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", StringBuilderHelper.startWith("Bearer "), hashMap, "Authorization");
        return hashMap;
    }
}
