package explore;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * GET of one page of new users for the news feed's user row; the URL carries the page number.
 */
public final class NewUsersPageRequest extends StringRequest {
    public NewUsersPageRequest(String url, Response.Listener<String> listener, NewUsersPageErrorListener errorListener) {
        super(Method.GET, url, listener, errorListener);
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        headers.put("Authorization", "Bearer " + MyApplication.sharedPreferences.getKey("apiToken"));
        return headers;
    }
}
