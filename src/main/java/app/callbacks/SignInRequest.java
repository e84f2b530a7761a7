/*
 * Volley POST to the sign-in endpoint with no auth header. The form body carries the country code
 * and mobile number given at construction plus a fixed password field.
 */
package app.callbacks;

import com.android.volley.toolbox.StringRequest;

import callbacks.SignInErrorListener;
import callbacks.SignInResponseListener;

import java.util.HashMap;
import java.util.Map;

public final class SignInRequest extends StringRequest {

    public final String countryCode;

    public final String mobile;

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> map = new HashMap<>();
        map.put("country_code", countryCode);
        map.put("mobile", mobile);
        // The password field has the same constant value in every request; only the country code
        // and mobile number change.
        map.put("password", "12345678");
        return map;
    }

    public SignInRequest(SignInResponseListener successListener, SignInErrorListener errorListener, String countryCode, String mobile) {
        super(Method.POST, "https://www.backend.example/api/user/sign-in", successListener, errorListener);
        this.countryCode = countryCode;
        this.mobile = mobile;
    }
}
