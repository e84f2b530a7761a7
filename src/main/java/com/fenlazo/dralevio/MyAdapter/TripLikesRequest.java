/*
 * Builds authenticated GET requests that return a string body, used to fetch who liked a trip.
 * Every constructor passes GET, the URL and the two callbacks unchanged to StringRequest, so the
 * overloads differ only in the listener types they accept, with the raw Response.Listener form as
 * the general fallback. getHeaders attaches the bearer token when Volley sends the request.
 */
package com.fenlazo.dralevio.MyAdapter;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.Response;

public final class TripLikesRequest extends StringRequest {
    public TripLikesRequest(String url, TripLikesResponseListener4 tripLikesResponseListener, TripLikesErrorListener tripLikesErrorListener) {
        super(Request.Method.GET, url, tripLikesResponseListener, tripLikesErrorListener);
    }

    @Override
// com.android.volley.Request
    public Map<String, String> getHeaders() {
        // Builds a new map on every call with only the Authorization header, "Bearer " followed by
        // the value stored under "apiToken", so a changed token applies from the next request.
        HashMap<String, String> hashMap = new HashMap<>();
        StringBuilder sb = new StringBuilder();
        sb.append("Bearer ");
        sb.append(MyApplication.sharedPreferences.getKey("apiToken"));
        hashMap.put("Authorization", sb.toString());
        return hashMap;
    }

   public TripLikesRequest( String url,  TripLikesListener listener,  TripLikesErrorListener2 errorListener) {
      // These are unchecked raw casts. An argument that does not implement Volley's listener
      // interfaces throws a ClassCastException here.
      super(Method.GET, url, (Response.Listener)listener, (Response.ErrorListener)errorListener);
   }

    public TripLikesRequest(String url, TripLikesResponseListener3 tripLikesResponseListener, TripLikesErrorListener tripLikesErrorListener) {
        super(Request.Method.GET, url, tripLikesResponseListener, tripLikesErrorListener);
    }

    public TripLikesRequest(String url, TripLikesResponseListener2 tripLikesResponseListener, TripLikesErrorListener2 tripLikesErrorListener) {
        super(Request.Method.GET, url, tripLikesResponseListener, tripLikesErrorListener);
    }

   public TripLikesRequest( String url,  TripLikesListener2 listener,  TripLikesErrorListener errorListener) {
      // The same unchecked casts apply, so both arguments must implement the Volley listener and
      // error listener interfaces.
      super(Method.GET, url, (Response.Listener)listener, (Response.ErrorListener)errorListener);
   }

    public TripLikesRequest(String url, TripLikesResponseListener tripLikesResponseListener, TripLikesErrorListener tripLikesErrorListener) {
        super(Request.Method.GET, url, tripLikesResponseListener, tripLikesErrorListener);
    }

     public TripLikesRequest(String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(Method.GET, url, listener, errorListener);
    }
}
