/*
 * Builds an authenticated Volley POST with a country code and a type as form fields.
 * TrendingBloggerResponseListener receives the reply and TrendingErrorListener2 the failure. Both
 * values are sent unchanged under country_code and type, and StoredHeaderHelper is given the
 * apiToken key and a "Bearer " prefix for the Authorization header.
 */
package app.network3;

import android.support.v4.media.StringBuilderHelper;

import androidx.viewpager2.adapter.StoredHeaderHelper;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import helpers.HeaderMapFactory;

import java.util.HashMap;
import java.util.Map;

public final class TrendingMatchRequest
  extends StringRequest
{
  public final String countryCode;
  public final String type;
  
  public TrendingMatchRequest(TrendingBloggerResponseListener responseListener, TrendingErrorListener2 errorListener, String countryCode, String type)
  {
    // A POST, so the two form fields go in the body.
    super(Request.Method.POST, "https://www.travelfeed.example/api/user/match-trending", responseListener, errorListener);
    this.countryCode = countryCode;
    this.type = type;
  }
  
  @Override
  public final Map<String, String> getHeaders()
  {
    HashMap headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
    StringBuilder bearer = StringBuilderHelper.startWith("Bearer ");
    StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", bearer, headers, "Authorization");
    return headers;
  }
  
  @Override
  public final Map<String, String> getParams()
  {
    HashMap<String, String> params = new HashMap<>();
    // Both strings come straight from the constructor with no checks, and the key names are the
    // ones the server reads.
    params.put("country_code", this.countryCode);
    params.put("type", this.type);
    params.toString();
    return params;
  }
}
