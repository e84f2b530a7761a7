/*
 * Sends an authenticated GET for the user's data-count endpoint.
 */
package app.callbacks;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * Volley GET request (method 0) for the user's data count. The response goes to
 * HelloWorldResponseListener.
 */
public final class DataCountRequest extends StringRequest {

        public DataCountRequest(HelloWorldResponseListener listener, HelloWorldErrorListener errorListener) {
            super(Method.GET, "https://www.travel-backend.example/api/user/data-count", listener, errorListener);
        }

        /**
         * Unlike requests that also send an Accept header, this map starts empty and only the
         * Authorization entry is filled from the "apiToken" preference, with a builder started
         * with "Bearer ".
         */
        @Override
        public Map<String, String> getHeaders() {
            HashMap<String, String> headers = new HashMap<String, String>();
            StringBuilder builder = android.support.v4.media.StringBuilderHelper.startWith("Bearer ");
            androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, headers, "Authorization");
            return headers;
        }
    }
