/*
 * Posts an experience id to the server's delete endpoint, with an Authorization header built from
 * the stored API token. The delete listener receives the response text. Failures go to the
 * trip-options error listener, which dismisses the progress dialog before it shows the error.
 */
package app.network2;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class ExperienceDeleteRequest extends StringRequest {

    public final String experienceId;

    @Override // com.android.volley.Request
    public final Map<String, String> getHeaders() {
        // This map starts empty, so Authorization is the only header and no Accept header is sent.
        HashMap headers = new HashMap();
        StringBuilder builder = android.support.v4.media.StringBuilderHelper.startWith("Bearer ");
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, headers, "Authorization");
        return headers;
    }

    @Override // com.android.volley.Request
    public final Map<String, String> getParams() {
        HashMap params = new HashMap();
        // The id is sent unchanged as the single form field experience_id.
        params.put("experience_id", this.experienceId);
        return params;
    }

    public ExperienceDeleteRequest(TripOptionsDeleteListener tripOptionsDeleteListener, TripOptionsErrorListener5 tripOptionsErrorListener5, String experienceId) {
        super(Request.Method.POST, "https://www.app-backend.example/api/user/experience-delete", tripOptionsDeleteListener, tripOptionsErrorListener5);
        this.experienceId = experienceId;
    }
}
