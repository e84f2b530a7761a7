/*
 * Sign-up POST request for social login. The constructor takes only the name, email, login type
 * and social id, and fixes the country code, mobile, password and its confirmation to empty
 * strings. getParams sends all of them plus the literal values "country" and "city", and adds the
 * social id under a key chosen by the login type.
 */
package app.callbacks;

import com.android.volley.toolbox.StringRequest;

import callbacks.SignUpErrorListener;

import java.util.HashMap;
import java.util.Map;

public final class SignUpRequest extends StringRequest {
    public final String name;
    public final String email;
    public final String countryCode;
    public final String mobile;
    public final String password;
    public final String passwordConfirmation;
    public final String loginType;
    public final String socialId;

    public SignUpRequest(LoginResponseListener listener, SignUpErrorListener errorListener, String name, String email, String loginType, String socialId) {
        super(Method.POST, "https://www.journeys.example/api/user/sign-up-new", listener, errorListener);
        this.name = name;
        this.email = email;
        // These are sent as empty strings rather than left out, so every one of these keys is
        // present in the body.
        this.countryCode = "";
        this.mobile = "";
        this.password = "";
        this.passwordConfirmation = "";
        this.loginType = loginType;
        this.socialId = socialId;
    }

    @Override // com.android.volley.Request
    public final Map<String, String> getParams() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("name", this.name);
        hashMap.put("email", this.email);
        hashMap.put("country_code", this.countryCode);
        hashMap.put("mobile", this.mobile);
        hashMap.put("password", this.password);
        hashMap.put("password_confirmation", this.passwordConfirmation);
        hashMap.put("country", "country");
        hashMap.put("city", "city");
        // "f" puts the id under facebook_id and "g" under google_id; any other type sends no
        // social id, and a null type throws NullPointerException here.
        if (this.loginType.equals("f")) {
            hashMap.put("facebook_id", this.socialId);
        } else if (this.loginType.equals("g")) {
            hashMap.put("google_id", this.socialId);
        }
        if (!this.loginType.equals("f")) {
            this.loginType.equals("g");
        }
        return hashMap;
    }
}
