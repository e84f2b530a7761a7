/*
 * Builds the Volley POST that submits a reply to a comment, sending the comment id and text as
 * form parameters and the stored API token as a bearer header.
 */
package app.hangout.comment;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class CommentPostRequest extends StringRequest {
    public final String commentId;
    public final String text;

    public CommentPostRequest(CommentPostListener commentPostListener, CommentErrorListener commentErrorListener,
                              String commentId, String text) {
        super(Method.POST, "https://www.backend.example/api/user/post-experience-sub-comment",commentPostListener,commentErrorListener);
        this.commentId = commentId;
        this.text = text;
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("Accept", "application/json");
        // Headers are built on each call, so the token is read from shared preferences when Volley
        // asks for them, not when the request is created.
        headers.put("Authorization", "Bearer "+MyApplication.sharedPreferences.getString("apiToken",null));

        return headers;
    }
    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<String ,String>();
        // Concatenation with an empty string sends a null value as the text null instead of
        // throwing.
        params.put("comment_id",commentId+"");
        params.put("text",text+"");
        return params;
    }
}
