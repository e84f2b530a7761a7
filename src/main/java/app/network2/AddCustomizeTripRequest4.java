/*
 * Builds an authenticated form POST that adds a customized trip, taking every field from the
 * fragment it holds. getParams reads the fragment when Volley builds the body, not in the
 * constructor, so the values sent are the ones the fragment holds at that moment. getHeaders puts
 * a Bearer token from the apiToken shared preference under Authorization.
 */
package app.network2;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.BottomSheetFragment.HangoutOptionsFragment;
import com.fenlazo.dralevio.Utils.MyApplication;

import android.support.v4.media.StringBuilderHelper;
import android.support.v4.media.session.ValueTextHelper;
import androidx.viewpager2.adapter.StoredHeaderHelper;

import java.util.HashMap;
import java.util.Map;

public final class AddCustomizeTripRequest4 extends StringRequest {
    /**
     * Kept so getParams can read placeholder, timeStamp, locationText, latitude and longitude at
     * send time.
     */
    public final HangoutOptionsFragment fragment;

    public AddCustomizeTripRequest4(HangoutOptionsFragment hangoutOptionsFragment, HangoutCheckinResponseListener listener,
                                    HangoutOptionsErrorListener6 errorListener) {
        // All five form fields come from the fragment.
        super(Request.Method.POST, "https://www.travelhub.example/api/user/add-customize-trip", listener, errorListener);
        this.fragment = hangoutOptionsFragment;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap params = new HashMap();
        params.put("trip_id", this.fragment.placeholder);
        // The time value comes from ValueTextHelper.valueThenText, given a new StringBuilder and
        // the fragment's timeStamp.
        params.put("time", ValueTextHelper.valueThenText(new StringBuilder(), this.fragment.timeStamp, ""));
        params.put("location", this.fragment.locationText);
        params.put("latitude", this.fragment.latitude);
        params.put("longitude", this.fragment.longitude);
        return params;
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap headers = new HashMap();
        // The builder starts with the Bearer prefix and is passed on with the apiToken key and the
        // header name.
        StringBuilder sb = StringBuilderHelper.startWith("Bearer ");
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", sb, headers, "Authorization");
        return headers;
    }
}
