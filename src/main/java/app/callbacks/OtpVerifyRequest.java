package app.callbacks;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * POST for the forgot-password OTP check of VerifyOTPActivity: country_code, otp and mobile as
 * form fields.
 */
public final class OtpVerifyRequest extends StringRequest {
    public final String countryCode;
    public final String otp;
    public final String mobile;

    public OtpVerifyRequest(VerifyOtpResponseListener successListener, VerifyOtpErrorListener errorListener, String countryCode, String otp, String mobile) {
        super(Method.POST, "https://www.backend.example/api/user/forget-password/otp-verify", successListener, errorListener);
        this.countryCode = countryCode;
        this.otp = otp;
        this.mobile = mobile;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> map = new HashMap<>();
        map.put("country_code", countryCode);
        map.put("otp", otp);
        map.put("mobile", mobile);
        return map;
    }
}
