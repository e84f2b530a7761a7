/*
 * Builds an authorized GET for any URL the caller passes.
 */
package app.network2;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.Map;

import helpers.HeaderMapFactory;

/**
 * GET request that hands the raw response string to MemoryDetailsExpandResponseListener and any failure to
 * MemoryOptionsTripExpandErrorListener4.
 */
public final class ApiGetRequest extends StringRequest {


    /**
     * There is no getParams override, so the request sends no body and any query has to be part of
     * url.
     */
    public ApiGetRequest(String url, MemoryDetailsExpandResponseListener listener, MemoryOptionsTripExpandErrorListener4 errorListener) {
        super(Method.GET, url, listener, errorListener);
    }


    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> params = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder builder = android.support.v4.media.StringBuilderHelper.startWith("Bearer ");
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, params, "Authorization");
        return params;

    }


}
