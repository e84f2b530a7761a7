/*
 * POST request that sends edited sub-comment text as the single form parameter "comment" to a
 * caller-supplied URL, with Accept: application/json and a Bearer header from the stored
 * "apiToken" preference. Success goes to SubCommentEditListener, which updates the local comment,
 * and failures go to SubCommentEditErrorListener; both close the progress dialog.
 */
package app.hangout.comment;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import helpers.HeaderMapFactory;

import java.util.HashMap;
import java.util.Map;

public final class SubCommentEditRequest extends StringRequest {
    public final String commentText;

    public SubCommentEditRequest(String str, SubCommentEditListener subCommentEditListener,
                          SubCommentEditErrorListener subCommentEditErrorListener, String commentText) {
        super(Request.Method.POST, str, subCommentEditListener, subCommentEditErrorListener);
        this.commentText = commentText;
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder bearer = android.support.v4.media.StringBuilderHelper.startWith("Bearer ");
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", bearer, headers, "Authorization");
        return headers;
    }

    @Override
    public final Map<String, String> getParams() {
        // A fresh map is built on each call; Volley form-encodes it as the POST body.
        HashMap<String, String> params = new HashMap<>();
        params.put("comment", this.commentText);
        return params;
    }
}
