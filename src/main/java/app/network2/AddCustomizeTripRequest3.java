/*
 * Posts a customized trip entry as form fields. Every value is read from the held
 * TripOptionsFragment at the moment Volley builds the request body. The bearer token is looked up
 * in shared preferences each time headers are requested. The server's reply and any failure go to
 * the listener pair given to the constructor.
 */
package app.network2;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.BottomSheetFragment.TripOptionsFragment;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class AddCustomizeTripRequest3 extends StringRequest {
    /**
     * Held by reference, so values changed on the fragment after the request is queued, but before
     * the body is built, are the ones sent.
     */
    public final TripOptionsFragment fragment;

    public AddCustomizeTripRequest3(TripOptionsFragment fragment, TripOptionsCheckinResponseListener listener, TripOptionsErrorListener6 errorListener) {
        super(Request.Method.POST, "https://www.travelhub.example/api/user/add-customize-trip", listener, errorListener);
        this.fragment = fragment;
    }


    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();

        headers.put("Authorization", "Bearer " + MyApplication.sharedPreferences.getString("apiToken", ""));
        return headers;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();

        map.put("trip_id", fragment.note);
        map.put("time", fragment.timeStamp + "");
        map.put("location", fragment.locationName);
        map.put("latitude", fragment.latitude);
        map.put("longitude", fragment.longitude);

        return map;
    }
}
