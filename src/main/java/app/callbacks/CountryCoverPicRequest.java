/*
 * Volley POST that asks for a country's cover picture. Volley calls getParams and getHeaders when
 * it sends, so both read state at that moment rather than at construction. The body carries the
 * country code from the activity's launching Intent. The headers carry a JSON Accept type plus an
 * Authorization value built from the stored "apiToken" preference.
 */
package app.callbacks;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Activity.ClasisPostes;
import com.fenlazo.dralevio.Utils.MyApplication;
import helpers.HeaderMapFactory;
import android.support.v4.media.StringBuilderHelper;
import androidx.viewpager2.adapter.StoredHeaderHelper;

import java.util.HashMap;
import java.util.Map;

public final class CountryCoverPicRequest extends StringRequest {

    public final ClasisPostes activity;

    public CountryCoverPicRequest(ClasisPostes classisPostes, CoverPicLoader listener, PostesErrorListener errorListener) {
        super(Request.Method.POST, "https://www.travelapp.example/api/get-country-coverpic", listener, errorListener);

        activity = classisPostes;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> params2 = new HashMap<>();

        // Read from the "Country_code" extra but sent as "country_code"; a missing extra gives a
        // null value.
        params2.put("country_code", activity.getIntent().getStringExtra("Country_code"));

        params2.toString();

        return params2;
    }


    @Override
    final public Map<String, String> getHeaders() {
        HashMap<String, String> params = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder bearerToken = StringBuilderHelper.startWith("Bearer ");
        // The "Bearer " builder, the "apiToken" preference key and the "Authorization" header name
        // are passed to StoredHeaderHelper.
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", bearerToken, params, "Authorization");
        return params;
    }
}
