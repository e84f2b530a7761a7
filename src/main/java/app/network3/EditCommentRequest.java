/*
 * Posts an edited comment as the form field "comment" to a caller-supplied URL, with JSON Accept
 * and bearer Authorization headers. It pairs with EditCommentSuccessListener, which applies the
 * edit to the muse feed list on success. It also pairs with MuseCommentErrorListener3, which
 * closes the progress dialog and reports failures.
 */
package app.network3;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;
import java.util.HashMap;
import java.util.Map;

public final class EditCommentRequest extends StringRequest {
    public final String comment;

    public EditCommentRequest(String url, EditCommentSuccessListener listener, MuseCommentErrorListener3 errorListener, String comment) {
        super(Request.Method.POST, url, listener, errorListener);
        // Stored for getParams, which sends it as the only form field.
        this.comment = comment;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> params = new HashMap<>();
        params.put("Accept", "application/json");
        String apiToken = "Bearer " + MyApplication.sharedPreferences.getString("apiToken", "");
        params.put("Authorization", apiToken);
        return params;

    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("comment", comment);
        return params;
    }
}
