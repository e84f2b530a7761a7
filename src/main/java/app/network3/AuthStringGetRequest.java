/*
 * Volley GET string request that attaches an Authorization header from the stored "apiToken"
 * preference each time Volley asks for headers; replies go to the PlanDeleteSuccessListener and
 * failures to the PlanErrorListener.
 */
package app.network3;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

import android.support.v4.media.StringBuilderHelper;
import androidx.viewpager2.adapter.StoredHeaderHelper;

public final class AuthStringGetRequest extends StringRequest {

    public AuthStringGetRequest(String str, PlanDeleteSuccessListener planDeleteSuccessListener, PlanErrorListener planErrorListener) {
        super(Request.Method.GET, str, planDeleteSuccessListener, planErrorListener);
    }

    @Override
    public final Map<String, String> getHeaders() {
        // The map starts empty, so Authorization is the only header set here; the helper gets the
        // preferences, the "apiToken" key, a builder begun with "Bearer " and this map.
        HashMap<String, String> hashMap = new HashMap<>();
        StringBuilder builder = StringBuilderHelper.startWith("Bearer ");
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, hashMap, "Authorization");
        return hashMap;
    }
}
