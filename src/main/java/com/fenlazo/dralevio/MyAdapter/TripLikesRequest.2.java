package com.fenlazo.dralevio.MyAdapter;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * Authenticated GET. The bearer token is read from preferences whenever Volley builds headers, not
 * at construction.
 */
public final class TripLikesRequest extends StringRequest {
   @Override
   public final Map<String,String> getHeaders(){
      Map<String,String> headers = new HashMap<>();
      headers.put("Authorization","Bearer "+MyApplication.sharedPreferences.getKey("apiToken"));
      return headers;
   }

   public TripLikesRequest( String url,  TripLikesListener listener,  TripLikesErrorListener errorListener) {
      super(Method.GET, url, (Response.Listener)listener, (Response.ErrorListener)errorListener);
   }
}
