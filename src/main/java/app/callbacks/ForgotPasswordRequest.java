/*
 * Defines the Volley POST to the forget-password endpoint, sending country_code and mobile as form
 * parameters; getHeaders is not overridden, so no Authorization or Accept header is added.
 */
package app.callbacks;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class ForgotPasswordRequest extends StringRequest {
    public final String countryCode;

    public final String mobile;

    public ForgotPasswordRequest(ForgotPasswordResponseListener forgotPasswordResponseListener, ForgotPasswordErrorListener forgotPasswordErrorListener, String countryCode, String mobile) {
        super(Method.POST, "https://www.travel-service.example/api/user/forget-password", forgotPasswordResponseListener, forgotPasswordErrorListener);
        this.countryCode = countryCode;
        this.mobile = mobile;
    }

    @Override
    public final Map<String, String> getParams() {
        // For countryCode "91" and mobile "5550100" the body holds country_code=91 and
        // mobile=5550100, and HashMap gives no fixed order between them.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("country_code", this.countryCode);
        hashMap.put("mobile", this.mobile);
        return hashMap;
    }
}
