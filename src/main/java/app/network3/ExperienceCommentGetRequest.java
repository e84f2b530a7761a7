/*
 * Volley GET string request whose headers start from HeaderMapFactory with the Accept /
 * application/json pair and add an Authorization entry from the stored "apiToken"; replies go to a
 * DeleteCommentSuccessListener and failures to ExperienceCommentErrorListener2.
 */
package app.network3;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

import android.support.v4.media.StringBuilderHelper;
import androidx.viewpager2.adapter.StoredHeaderHelper;
import helpers.HeaderMapFactory;

public final class ExperienceCommentGetRequest extends StringRequest {

    /**
     * The success parameter is typed DeleteCommentSuccessListener, so only that listener fits this
     * constructor.
     */
    public ExperienceCommentGetRequest(String str, DeleteCommentSuccessListener friendsGetSuccessListener, ExperienceCommentErrorListener2 experienceCommentErrorListener2) {
        super(Request.Method.GET, str, friendsGetSuccessListener, experienceCommentErrorListener2);
    }

    @Override
    public final Map<String, String> getHeaders() {
        // Built anew on each call, so the headers carry the token stored at send time.
        HashMap<String, String> headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder builder = StringBuilderHelper.startWith("Bearer ");
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, headers, "Authorization");
        return headers;
    }
}
