/*
 * Volley POST to the forgot-password OTP verification endpoint, carrying the country code, OTP and
 * mobile number as form fields. The headers ask for a JSON response and add an Authorization value
 * built by a helper from the stored "apiToken" preference with a "Bearer " prefix. The three
 * fields are fixed at construction and read whenever Volley builds the body.
 */
package app.callbacks;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import helpers.HeaderMapFactory;

import java.util.HashMap;
import java.util.Map;

public final class OtpVerifyRequest2 extends StringRequest {

    public final String countryCode;

    public final String otp;

    public final String mobile;

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(
                MyApplication.sharedPreferences,
                "apiToken",
                android.support.v4.media.StringBuilderHelper.startWith("Bearer "),
                headers,
                "Authorization"
        );
        return headers;
    }

    @Override
    public final Map<String, String> getParams() {
        // Volley's form encoding fails on a null value, so all three fields must be non-null
        // strings when the request is sent.
        HashMap<String, String> map = new HashMap<>();
        map.put("country_code",  countryCode);
        map.put("otp",  otp);
        map.put("mobile",  mobile);
        return map;
    }

    public OtpVerifyRequest2(RegisterOtpSuccessListener successListener, RegisterOtpErrorListener errorListener, String countryCode, String otp, String mobile) {
        super(Method.POST, "https://www.backend.example/api/user/forget-password/otp-verify", successListener, errorListener);
        this.countryCode = countryCode;
        this.otp = otp;
        this.mobile = mobile;
    }
}
