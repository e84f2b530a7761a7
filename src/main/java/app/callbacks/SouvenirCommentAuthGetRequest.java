package app.callbacks;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * GET of one page of a souvenir's comments, with the stored token as a bearer header.
 */
public final class SouvenirCommentAuthGetRequest extends StringRequest {

    public SouvenirCommentAuthGetRequest(String url, CommentsLoadResponseListener listener, SouvenirCommentErrorListener2 errorListener) {
        super(Method.GET, url, listener, errorListener);
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        headers.put("Authorization", "Bearer " + MyApplication.sharedPreferences.getString("apiToken", ""));
        return headers;
    }
}
