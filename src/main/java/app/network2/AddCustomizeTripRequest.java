/*
 * Builds a Volley POST that sends the trip time, location and coordinates selected in a
 * CountryTripBottomSheetFragment, with a bearer token from shared preferences. The request keeps
 * the fragment rather than copies of its values, so the form body holds whatever the fragment's
 * fields contain when Volley asks for the parameters, not what they held when the request was
 * created.
 */
package app.network2;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.BottomSheetFragment.CountryTripBottomSheetFragment;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class AddCustomizeTripRequest extends StringRequest {
    public final CountryTripBottomSheetFragment fragment;

    public AddCustomizeTripRequest(CountryTripBottomSheetFragment _fragment, CountryCheckinResponseListener countryCheckinResponseListener, CountryTripErrorListener countryTripErrorListener) {
        super(Request.Method.POST, "https://www.journeys.example/api/user/add-customize-trip", countryCheckinResponseListener, countryTripErrorListener);
        this.fragment = _fragment;
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> hashMap = new HashMap<>();
        // The token is looked up each time Volley asks for headers, so a token stored after
        // construction is still sent.
        hashMap.put("Authorization", "Bearer " + MyApplication.sharedPreferences.getString("apiToken", ""));
        return hashMap;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> hashMap = new HashMap<>();
        // String concatenation turns the timestamp into text whatever its declared type.
        hashMap.put("time", this.fragment.selectedTimeStamp + "");
        hashMap.put("location", this.fragment.selectedLocation);
        hashMap.put("latitude", this.fragment.selectedLat);
        hashMap.put("longitude", this.fragment.selectedLng);
        return hashMap;
    }
}
