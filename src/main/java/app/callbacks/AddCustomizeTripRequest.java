/*
 * Sends a POST that adds a stop to a customized trip. getHeaders supplies the Authorization header
 * from the stored token, and getParams reads the trip id, timestamp, location and coordinates from
 * the activity when Volley builds the body. Responses go to the plan listener and the error
 * listener passed to the constructor.
 */
package app.callbacks;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Activity.CustomizeTripActivity;
import com.fenlazo.dralevio.Utils.MyApplication;

import android.support.v4.media.StringBuilderHelper;
import androidx.viewpager2.adapter.StoredHeaderHelper;
import android.support.v4.media.session.ValueTextHelper;

import java.util.HashMap;
import java.util.Map;

public final class AddCustomizeTripRequest extends StringRequest {
    /**
     * The form fields are read through this reference when Volley builds the body, not when the
     * request is made, so changes to these activity fields before sending are picked up.
     */
    public final CustomizeTripActivity activity;

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        StringBuilder bearer = StringBuilderHelper.startWith("Bearer ");
        // A helper gets the shared preferences, the key "apiToken", a builder started with "Bearer
        // " and the target key "Authorization"; no Accept header is sent.
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", bearer, headers, "Authorization");
        return headers;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", this.activity.tripId);
        // The long timestamp becomes a string through a helper given a fresh builder and an empty
        // suffix.
        params.put("time", ValueTextHelper.valueThenText(new StringBuilder(), this.activity.timestamp, ""));
        params.put("location", this.activity.selectedLocation);
        params.put("latitude", this.activity.latitude);
        params.put("longitude", this.activity.longitude);
        // the string is built but not used
        params.toString();
        return params;
    }

    public AddCustomizeTripRequest(CustomizeTripActivity activity, CustomizePlanResponseListener listener, CustomizeTripErrorListener errorListener) {
        // A POST, so the map from getParams below becomes the form body.
        super(Method.POST, "https://www.journeys.example/api/user/add-customize-trip", listener, errorListener);
        this.activity = activity;
    }
}
