/*
 * POSTs a reply to a memory comment as the form fields comment_id and text. The headers carry
 * Accept set to application/json and an Authorization value from the stored "apiToken" preference.
 * The comment id and text are fixed at construction and read when Volley builds the body.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import android.support.v4.media.StringBuilderHelper;
import androidx.viewpager2.adapter.StoredHeaderHelper;
import params.ParamAppender;
import helpers.HeaderMapFactory;

import java.util.HashMap;
import java.util.Map;

public final class SubCommentPostRequest extends StringRequest {
    public final String commentId;
    public final String text;

    @Override
    public final Map<String, String> getHeaders() {
        HashMap headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder bearer = StringBuilderHelper.startWith("Bearer ");
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", bearer, headers, "Authorization");
        return headers;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        // The inner call handles comment_id and hands its return value to the outer call, which
        // handles text; both calls get an empty suffix and the same params map.
        ParamAppender.appendAndPut(
                ParamAppender.appendAndPut(new StringBuilder(), this.commentId, "", params, "comment_id"),
                this.text, "", params, "text");
        return params;
    }

    public SubCommentPostRequest(Response.Listener<String> listener, Response.ErrorListener errorListener, String commentId, String text) {
        // Responses go to the comment listeners passed in.
        super(Method.POST, "https://www.journeys.example/api/user/post-memory-sub-comment", listener, errorListener);
        this.commentId = commentId;
        this.text = text;
    }
}
