/*
 * Authenticated POST that replies to a comment, sending comment_id and text as form parameters,
 * with Accept: application/json and an Authorization header.
 */
package app.network;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

import params.ParamAppender;
import helpers.HeaderMapFactory;

public final class PostSubCommentRequest extends StringRequest {
    public final String commentId;
    public final String text;

    public PostSubCommentRequest(HideLayoutResponseListener2 listener, SubCommentErrorListener3 errorListener, String commentId, String text) {
        super(Method.POST, "https://www.backend.example/api/user/post-trip-sub-comment", listener, errorListener);
        this.commentId = commentId;
        this.text = text;
    }

    @Override
    public Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        // Two chained helper calls: the inner one gets params with the key comment_id, and its
        // return value becomes the first argument of the outer one, which gets the key text; both
        // pass an empty string as the third argument.
        ParamAppender.appendAndPut(ParamAppender.appendAndPut(new StringBuilder(), this.commentId, "", params, "comment_id"), this.text, "", params, "text");
        return params;
    }

    @Override
    public Map<String, String> getHeaders() {
        HashMap params = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", android.support.v4.media.StringBuilderHelper.startWith("Bearer "), params, "Authorization");
        return params;
    }
}
