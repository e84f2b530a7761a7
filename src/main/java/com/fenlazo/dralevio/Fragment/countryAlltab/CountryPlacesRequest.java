/*
 * Builds an authenticated GET request whose string body Volley passes to the fragment's
 * PlacesResponseListener, with failures going to PlacesErrorListener.
 */
package com.fenlazo.dralevio.Fragment.countryAlltab;

import android.support.v4.media.StringBuilderHelper;

import androidx.viewpager2.adapter.StoredHeaderHelper;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

import helpers.HeaderMapFactory;

public final class CountryPlacesRequest extends StringRequest {
	@Override
	public final Map<String, String> getHeaders() {
		HashMap headerMap = HeaderMapFactory.createHeaderMap("Accept", "application/json");
		StringBuilder sb = StringBuilderHelper.startWith("Bearer ");
		// bearer token from the saved "apiToken" preference goes into the Authorization header
		StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", sb, headerMap, "Authorization");
		return headerMap;
	}

	public CountryPlacesRequest(String url, final PlacesResponseListener listener, final PlacesErrorListener errorListener) {

		super(Request.Method.GET, url, listener, errorListener);
	}
}
