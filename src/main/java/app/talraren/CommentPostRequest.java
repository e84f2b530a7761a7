/*
 * Builds the Volley POST that submits one comment for the activity's visa. The form fields carry
 * visa_id and the comment text, and the Authorization header carries a bearer token taken from
 * stored preferences. Replies go to CommentPostResponseListener and failures go to
 * CommentPostErrorListener.
 */
package app.talraren;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Activity.Visa.TalraRenActivity;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class CommentPostRequest extends StringRequest {
    public CommentPostRequest(TalraRenActivity activity, CommentPostResponseListener listener, CommentPostErrorListener errorListener, String comment){
        // The reply body reaches the listener as a string.
        super(Request.Method.POST, "https://www.travelplanner.example/api/user/post-visa-comment", listener, errorListener);

        this.activity = activity;
        this.comment = comment;
    }

    @Override
    public final Map<String, String> getParams()
    {
        Map<String, String> params = new HashMap<String, String>();
        // visaId is read when Volley asks for the body, not at construction, so the activity's
        // value at that moment is the one that gets sent.
        params.put("visa_id", activity.visaId);
        params.put("comment", comment);
        return params;
    }

    @Override
    public final Map<String, String> getHeaders() {
        final Map<String, String> headers = new HashMap<String, String>();
        // The token is looked up on every call, so a token saved after the request was built is
        // still used.
        headers.put("Authorization", "Bearer " + MyApplication.sharedPreferences.getKey("apiToken"));
        return headers;
    }

    public final TalraRenActivity activity;
    public final String comment;
}
