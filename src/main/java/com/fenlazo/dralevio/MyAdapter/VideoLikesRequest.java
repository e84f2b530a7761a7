/*
 * Builds authenticated GET requests that return a string body, used to fetch who liked a video
 * memory. Every constructor passes GET, the URL and its callbacks unchanged to Volley's
 * StringRequest, so the overloads differ only in which listener types they accept. Java picks the
 * one whose parameters best match the arguments' static types, and the raw Response.Listener form
 * is the general fallback. getHeaders supplies the bearer token when Volley sends the request.
 */
package com.fenlazo.dralevio.MyAdapter;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.Response;

public final class VideoLikesRequest extends StringRequest {
    public VideoLikesRequest(String url, VideoLikesResponseListener2 videoLikesResponseListener, VideoLikesErrorListener videoLikesErrorListener) {
        super(Request.Method.GET, url, videoLikesResponseListener, videoLikesErrorListener);
    }

    @Override
// com.android.volley.Request
    public Map<String, String> getHeaders() {
        // Each call builds a new map containing only "Authorization: Bearer " plus the value
        // stored under "apiToken", so the token is read at send time and a changed token applies
        // from the next request on.
        HashMap<String, String> hashMap = new HashMap<>();
        StringBuilder sb = new StringBuilder();
        sb.append("Bearer ");
        sb.append(MyApplication.sharedPreferences.getKey("apiToken"));
        hashMap.put("Authorization", sb.toString());
        return hashMap;
    }

    public VideoLikesRequest(String url, VideoLikesResponseListener2 listener, VideoLikesErrorListener2 errorListener) {
        super(Request.Method.GET, url, listener, errorListener);
    }

        public VideoLikesRequest( String url,  VideoLikesListener listener,  VideoLikesErrorListener3 errorListener) {
            // These raw casts are unchecked. An argument whose class does not implement Volley's
            // listener interfaces fails here with a ClassCastException.
            super(Method.GET, url, (Response.Listener)listener, (Response.ErrorListener)errorListener);
        }

  public VideoLikesRequest(String url, VideoLikesResponseListener3 videoLikesResponseListener, VideoLikesErrorListener3 videoLikesErrorListener) {
    super(Request.Method.GET, url, videoLikesResponseListener, videoLikesErrorListener);
  }

    public VideoLikesRequest(String url, VideoLikesSuccessListener likesSuccessListener, VideoLikesErrorListener5 likesErrorListener) {
        super(Method.GET, url, likesSuccessListener, likesErrorListener);
    }

    public VideoLikesRequest(String url, VideoLikesListener2 listener, VideoLikesErrorListener5 errorListener) {
        super(Method.GET, url, listener, errorListener);
    }

    public VideoLikesRequest(String url, VideoLikesResponseListener4 responseListener, VideoLikesErrorListener5 errorListener) {
        super(Method.GET, url, responseListener, errorListener);
    }

    public VideoLikesRequest(String url, VideoLikesResponseListener5 likesResponseListener, VideoLikesErrorListener likesErrorListener) {
        super(Request.Method.GET, url, likesResponseListener, likesErrorListener);
    }

        public VideoLikesRequest( String url,  VideoLikesListener3 listener,  VideoLikesErrorListener errorListener) {
            // Uses the same unchecked casts, so both arguments must implement the Volley listener
            // and error listener interfaces.
            super(Method.GET, url, (Response.Listener)listener, (Response.ErrorListener)errorListener);
        }

     public VideoLikesRequest(String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(Method.GET, url, listener, errorListener);
    }
}
