package app.callbacks;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * POST that sets the new password of a number whose reset code was checked.
 */
public final class ChangePasswordRequest extends StringRequest {
    public final String countryCode;
    public final String mobile;
    public final String password;
    public final String passwordConfirmation;

    public ChangePasswordRequest(PasswordChangeResponseListener listener, PasswordChangeErrorListener errorListener, String countryCode, String mobile, String password, String passwordConfirmation) {
        super(Method.POST, "https://www.travelapp.example/api/user/forget-password/change-password", listener, errorListener);
        this.countryCode = countryCode;
        this.mobile = mobile;
        this.password = password;
        this.passwordConfirmation = passwordConfirmation;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> map = new HashMap<>();
        map.put("country_code", countryCode);
        map.put("mobile", mobile);
        map.put("password", password);
        map.put("password_confirmation", passwordConfirmation);
        return map;
    }
}
