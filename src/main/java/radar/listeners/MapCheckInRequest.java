/*
 * A Volley POST request for check-ins near the stored current position. It sends JSON-accepting,
 * token-authorized headers, delivers results to CheckInResponseListener and delivers failures to
 * RadarErrorListener.
 */
package radar.listeners;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class MapCheckInRequest extends StringRequest
{
    @Override
    public final Map<String, String> getHeaders()
    {
        // Headers are rebuilt on every call, so a token saved to preferences after construction is
        // still used.
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        StringBuilder builder = new StringBuilder("Bearer ");
        builder.append(MyApplication.sharedPreferences.getKey("apiToken"));
        headers.put("Authorization", builder.toString());
        return headers;
    }

    @Override
    public final Map<String, String> getParams()
    {
        HashMap<String, String > params = new HashMap<>();
        // Coordinates are read from preferences when Volley builds the body, not at construction.
        // The distance "500" and type "checkIn" are fixed, and the type matches the filter in
        // CheckInResponseListener.
        params.put("latitude",MyApplication.sharedPreferences.getKey("current_lat"));
        params.put("longitude",MyApplication.sharedPreferences.getKey("current_lng"));
        params.put("distance","500");
        params.put("type","checkIn");
        params.toString();
        return params;
    }

    public MapCheckInRequest(CheckInResponseListener responseListener, RadarErrorListener errorListener)
    {
        super(Method.POST, "https://www.service.example/api/user/map-check-in-list", responseListener, errorListener);
    }
}
