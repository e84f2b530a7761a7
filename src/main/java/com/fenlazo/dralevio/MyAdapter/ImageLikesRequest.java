/*
 * Builds authenticated GET requests that return a string body, used to fetch who liked an image
 * memory. Each constructor passes GET, the URL and its two callbacks unchanged to StringRequest,
 * so the overloads differ only in the listener types they accept, and Java resolves the call by
 * the arguments' static types. getHeaders adds the bearer token when Volley sends the request.
 */
package com.fenlazo.dralevio.MyAdapter;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.Response;

public final class ImageLikesRequest extends StringRequest {
    public ImageLikesRequest(String url, ImageLikesResponseListener2 imageLikesResponseListener, ImageLikesErrorListener imageLikesErrorListener) {
        super(Request.Method.GET, url, imageLikesResponseListener, imageLikesErrorListener);
    }

    @Override
// com.android.volley.Request
    public Map<String, String> getHeaders() {
        // A new map holding only "Authorization: Bearer " plus the value stored under "apiToken"
        // is built on every call, so the token is read at send time.
        HashMap<String, String> hashMap = new HashMap<>();
        StringBuilder sb = new StringBuilder();
        sb.append("Bearer ");
        sb.append(MyApplication.sharedPreferences.getKey("apiToken"));
        hashMap.put("Authorization", sb.toString());
        return hashMap;
    }

    public ImageLikesRequest(String url, ImageLikesResponseListener2 listener, ImageLikesErrorListener2 errorListener) {
        super(Request.Method.GET, url, listener, errorListener);
    }

        public ImageLikesRequest( String url,  ImageLikesListener listener,  ImageLikesErrorListener3 errorListener) {
            // These raw casts are unchecked. Arguments whose classes do not implement Volley's
            // listener interfaces fail here with a ClassCastException.
            super(Method.GET, url, (Response.Listener)listener, (Response.ErrorListener)errorListener);
        }

  public ImageLikesRequest(String url, ImageLikesResponseListener3 imageLikesResponseListener, ImageLikesErrorListener3 imageLikesErrorListener) {
    super(Request.Method.GET, url, imageLikesResponseListener, imageLikesErrorListener);
  }

    public ImageLikesRequest(String url, ImageLikesSuccessListener likesSuccessListener, ImageLikesErrorListener5 likesErrorListener) {
        super(Method.GET, url, likesSuccessListener, likesErrorListener);
    }

    public ImageLikesRequest(String url, ImageLikesListener2 listener, ImageLikesErrorListener5 errorListener) {
        super(Method.GET, url, listener, errorListener);
    }

    public ImageLikesRequest(String url, ImageLikesResponseListener4 likesResponseListener, ImageLikesErrorListener likesErrorListener) {
        super(Request.Method.GET, url, likesResponseListener, likesErrorListener);
    }
}
