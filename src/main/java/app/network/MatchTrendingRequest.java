/*
 * Posts a country code and a type to the match-trending endpoint with JSON Accept and bearer
 * Authorization headers. The reply goes to a PostResponseListener and failures go to a
 * FriendFeedErrorListener. Headers and params are built each time Volley sends the request, so the
 * stored token is read at send time.
 */
package app.network;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

import helpers.HeaderMapFactory;

public final class MatchTrendingRequest extends StringRequest {
	/**
	 * Both values are fixed at construction and become the country_code and type form fields.
	 */
	public final String countryCode, type;

	@Override
	public final Map<String, String> getParams() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("country_code", countryCode);
		params.put("type", type);
		params.toString();
		return params;
	}

	@Override
	public final Map<String, String> getHeaders() {
		HashMap<String, String> headers = HeaderMapFactory
				.createHeaderMap("Accept", "application/json");
		StringBuilder builder = android.support.v4.media.StringBuilderHelper.startWith("Bearer ");
		// Authorization header built from the stored apiToken
		androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences,
				"apiToken", builder, headers, "Authorization");
		return headers;
	}

	public MatchTrendingRequest(PostResponseListener listener,
			FriendFeedErrorListener errorListener, String countryCode,
			String type) {
		super(Method.POST, "https://www.journeys.example/api/user/match-trending", listener,
				errorListener);
		this.countryCode = countryCode;
		this.type = type;
	}
}
