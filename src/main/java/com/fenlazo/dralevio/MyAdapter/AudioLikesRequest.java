/*
 * Builds authenticated GET requests that return a string body, used here to fetch who liked an
 * audio memory. Every constructor passes GET, the URL and its two callbacks unchanged to Volley's
 * StringRequest, so the overloads differ only in which listener types they accept. Java picks the
 * overload whose parameter types best match the arguments' static types, and the raw
 * Response.Listener form serves as the general fallback. The bearer token is attached by
 * getHeaders, which Volley calls when it sends the request.
 */
package com.fenlazo.dralevio.MyAdapter;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.Response;

public final class AudioLikesRequest extends StringRequest {
    public AudioLikesRequest(String url, AudioLikesResponseListener2 audioLikesResponseListener, AudioLikesErrorListener audioLikesErrorListener) {
        super(Request.Method.GET, url, audioLikesResponseListener, audioLikesErrorListener);
    }

    @Override
// com.android.volley.Request
    public Map<String, String> getHeaders() {
        // Builds a new map on every call that holds only the Authorization header: "Bearer "
        // followed by the value stored under "apiToken". The token is therefore read when the
        // request is sent, so a changed token applies from the next request on.
        HashMap<String, String> hashMap = new HashMap<>();
        StringBuilder sb = new StringBuilder();
        sb.append("Bearer ");
        sb.append(MyApplication.sharedPreferences.getKey("apiToken"));
        hashMap.put("Authorization", sb.toString());
        return hashMap;
    }

    public AudioLikesRequest(String url, AudioLikesResponseListener2 listener, AudioLikesErrorListener2 errorListener) {
        super(Request.Method.GET, url, listener, errorListener);
    }

        public AudioLikesRequest( String url,  AudioLikesListener listener,  AudioLikesErrorListener3 errorListener) {
            // These raw casts are unchecked. An argument whose class does not implement Volley's
            // listener interfaces fails here with a ClassCastException.
            super(Method.GET, url, (Response.Listener)listener, (Response.ErrorListener)errorListener);
        }

    public AudioLikesRequest(String url, AudioLikesResponseListener3 audioLikesResponseListener, AudioLikesErrorListener3 audioLikesErrorListener) {
        super(Request.Method.GET, url, audioLikesResponseListener, audioLikesErrorListener);
    }

    public AudioLikesRequest(String url, AudioLikesSuccessListener likesSuccessListener, AudioLikesErrorListener5 likesErrorListener) {
        super(Method.GET, url, likesSuccessListener, likesErrorListener);
    }

    public AudioLikesRequest(String url, AudioLikesListener2 listener, AudioLikesErrorListener5 errorListener) {
        super(Method.GET, url, listener, errorListener);
    }

    public AudioLikesRequest(String url, AudioLikesResponseListener4 responseListener, AudioLikesErrorListener5 errorListener) {
        super(Method.GET, url, responseListener, errorListener);
    }

    public AudioLikesRequest(String url, AudioLikesResponseListener5 likesResponseListener, AudioLikesErrorListener likesErrorListener) {
        super(Request.Method.GET, url, likesResponseListener, likesErrorListener);
    }

        public AudioLikesRequest( String url,  AudioLikesListener3 listener,  AudioLikesErrorListener errorListener) {
            // This uses the same unchecked casts as above, so both arguments must implement the
            // Volley listener and error listener interfaces.
            super(Method.GET, url, (Response.Listener)listener, (Response.ErrorListener)errorListener);
        }

     public AudioLikesRequest(String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(Method.GET, url, listener, errorListener);
    }
}
