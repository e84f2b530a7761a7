/*
 * Authenticated Volley POST to the post-visa-subcomment endpoint that carries a parent comment id
 * and a reply text. HideLayoutResponseListener handles the reply and TalraRenErrorListener2
 * reports failures.
 */
package app.network;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import helpers.HeaderMapFactory;

import java.util.HashMap;
import java.util.Map;

public final class PostVisaSubCommentRequest extends StringRequest {

    public final String commentId;

    public final String text;

    @Override
    public final Map<String, String> getHeaders() {
        HashMap map = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder builder = android.support.v4.media.StringBuilderHelper.startWith("Bearer ");
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, map, "Authorization");
        return map;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap hashMap = new HashMap();
        // Two chained ParamAppender.appendAndPut calls fill the map under "comment_id" and then
        // "text". The inner call's return value is passed as the builder argument of the outer
        // call, so both work from the StringBuilder created here.
        params.ParamAppender.appendAndPut(params.ParamAppender.appendAndPut(new StringBuilder(), this.commentId, "", hashMap, "comment_id"), this.text, "", hashMap, "text");
        return hashMap;
    }

    public PostVisaSubCommentRequest(HideLayoutResponseListener responseListener, TalraRenErrorListener2 errorListener, String commentId, String text) {
        super(Request.Method.POST, "https://www.service.example/api/user/post-visa-subcomment", responseListener, errorListener);
        this.commentId = commentId;
        this.text = text;
    }
}
