/*
 * A Volley GET to the fixed get-my-folders-spinner endpoint, carrying a bearer Authorization
 * header from the stored API token. The caller supplies the success and error listeners.
 */
package app.dralevio.callbacks;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

import android.support.v4.media.StringBuilderHelper;
import androidx.viewpager2.adapter.StoredHeaderHelper;

public final class FolderSpinnerRequest extends StringRequest {
    @Override
    public final Map<String, String> getHeaders() {
        // A new map on each call. No Accept header is added, unlike MemoryReviewRequest.
        HashMap<String, String> hashMap = new HashMap<>();
        StringBuilder stringBuilder = StringBuilderHelper.startWith("Bearer ");
        // Adds the stored API token as the Authorization header.
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", stringBuilder, hashMap, "Authorization");
        return hashMap;
    }

    public FolderSpinnerRequest(Response.Listener<String> tripsResponseListener2, Response.ErrorListener tripsErrorListener2) {
        // A GET, so there is no request body.
        super(Method.GET, "https://www.journeys.example/api/user/get-my-folders-spinner", tripsResponseListener2, tripsErrorListener2);
    }
}
