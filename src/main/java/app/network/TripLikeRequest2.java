/*
 * Posts a trip like or unlike from the trips feed grid, with trip_id and action as form fields and
 * JSON Accept and bearer Authorization headers. Replies go to a TripsFeedGridLikeResponseListener
 * and failures go to a TripsFeedGridErrorListener. The endpoint and fields match
 * SingleTripLikeRequest.
 */
package app.network;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

import helpers.HeaderMapFactory;
import params.ParamAppender;

public final class TripLikeRequest2 extends StringRequest {
    public final int tripId;
    public final String action;
    
    @Override
    public final Map<String, String> getHeaders() {
    	HashMap<String, String> headers=HeaderMapFactory.createHeaderMap("Accept", "application/json");
    	StringBuilder builder=android.support.v4.media.StringBuilderHelper.startWith("Bearer ");
    	// Authorization header built from the stored apiToken
    	androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, headers, "Authorization");
    	return headers;
	}
    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<String, String>();
		// ParamAppender gets a new StringBuilder on each call, so resending the request rebuilds
		// trip_id from tripId alone.
		ParamAppender.appendAndPut(new StringBuilder(), tripId, "", params, "trip_id");
		params.put("action", action);
		return params;
    }
    public TripLikeRequest2(TripsFeedGridLikeResponseListener listener,TripsFeedGridErrorListener errorListener,int tripId,String action) {
        super(Method.POST, "https://www.journeys.example/api/user/trip-like-unlike", listener, errorListener);
        this.tripId=tripId;
        this.action=action;
    }
}
