/*
 * Sends a DELETE to the URL the caller built, with JSON Accept and bearer Authorization headers
 * and no body fields. Success goes to a MuseRemoveListener and failure goes to MuseErrorListener2.
 * The token is read from shared preferences when Volley asks for headers.
 */
package app.network;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

import helpers.HeaderMapFactory;

public final class MuseRequest extends StringRequest {
    public MuseRequest(String url,MuseRemoveListener listener,MuseErrorListener2 errorListener) {
        super(Request.Method.DELETE, url, listener, errorListener);
    }
    
    @Override
    public final Map<String, String> getHeaders() {
    	HashMap<String, String> headers=HeaderMapFactory.createHeaderMap("Accept", "application/json");
    	StringBuilder builder=android.support.v4.media.StringBuilderHelper.startWith("Bearer ");
    	// Authorization header built from the stored apiToken
    	androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, headers, "Authorization");
    	return headers;
	}
}
