package app.callbacks;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * GET of the user's data count for HelloWorldActivity2, sent with the stored bearer token.
 */
public final class DataCountRequest2 extends StringRequest {

    public DataCountRequest2(FirstTripNavigationListener listener, HelloWorldErrorListener3 errorListener) {
        super(Method.GET, "https://www.travel-backend.example/api/user/data-count", listener, errorListener);
    }

    @Override
    public Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", android.support.v4.media.StringBuilderHelper.startWith("Bearer "), headers, "Authorization");
        return headers;
    }
}
