package com.fenlazo.dralevio.MyAdapter;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

    /**
     * Authenticated GET. The bearer token is read from preferences each time Volley asks for
     * headers, not when the request is built.
     */
    public final class AudioLikesRequest extends StringRequest {
        @Override
        public final Map<String,String> getHeaders(){
            Map<String,String> headers = new HashMap<>();
            headers.put("Authorization","Bearer "+MyApplication.sharedPreferences.getKey("apiToken"));
            return headers;
        }

        public AudioLikesRequest( String url,  AudioLikesListener listener,  AudioLikesErrorListener errorListener) {
            super(Method.GET, url, (Response.Listener)listener, (Response.ErrorListener)errorListener);
        }
}
