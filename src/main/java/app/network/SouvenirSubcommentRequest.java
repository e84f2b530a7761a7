/*
 * POST request that adds a sub-comment to a souvenir, sending its id and text as form fields with
 * JSON and bearer-token headers; a HideLayoutOnSuccessListener handles the reply.
 */
package app.network;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class SouvenirSubcommentRequest extends StringRequest {

    public final String souvenirId;
    public final String text;

    public SouvenirSubcommentRequest(HideLayoutOnSuccessListener listener, SouvenirCommentErrorListener2 errorListener,
                                     String souvenirId, String text) {
        super(Method.POST, "https://www.journeys.example/api/user/post-sovenir-subcomment", listener, errorListener);
        this.souvenirId = souvenirId;
        this.text = text;
    }

    @Override
    public Map<String, String> getParams()
    {
        Map<String, String>  params = new HashMap<String, String>();
        // Both fields are already strings, so the "" prefix changes nothing except that a null
        // value is sent as the text "null".
        params.put("souvenir_id", "" + souvenirId);
        params.put("text", "" + text);

        return params;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        String authToken = "Bearer " + MyApplication.sharedPreferences.getKey("apiToken");
        headers.put("Authorization", authToken);
        return headers;
    }
}
