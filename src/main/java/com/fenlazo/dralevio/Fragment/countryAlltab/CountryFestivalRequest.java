/*
 * Builds an authenticated GET request for one page of festival memories, with the query parameters
 * already in the URL and the response string passed to the given listener. Each send asks for JSON
 * and carries a bearer token read from shared preferences under the apiToken key.
 */
package com.fenlazo.dralevio.Fragment.countryAlltab;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

import helpers.HeaderMapFactory;

public final class CountryFestivalRequest extends StringRequest {
   @Override
   public final Map<String, String> getHeaders() {
      HashMap params = HeaderMapFactory.createHeaderMap("Accept", "application/json");
      StringBuilder builder = new StringBuilder("Bearer ");
      // Puts "Bearer " + the stored api token into params under "Authorization"
      androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, params, "Authorization");
      return params;
   }

   public CountryFestivalRequest(String url, FestivalResponseListener responseListener,
           FestivalErrorListener errorListener) {
      // The query parameters are already in the URL.
      super( Request.Method.GET, url, responseListener,errorListener);
   }
}
