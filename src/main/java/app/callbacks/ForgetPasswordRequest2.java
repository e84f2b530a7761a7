/*
 * POST request to the forget-password endpoint that sends the country code and mobile number as
 * form parameters. Headers carry "Accept: application/json" from HeaderMapFactory plus an
 * Authorization entry that StoredHeaderHelper builds from the "apiToken" preference and a "Bearer
 * " builder. Replies and errors go to the OTP-verification listeners.
 */
package app.callbacks;

import android.support.v4.media.StringBuilderHelper;
import androidx.viewpager2.adapter.StoredHeaderHelper;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;
import helpers.HeaderMapFactory;

import java.util.HashMap;
import java.util.Map;

public final class ForgetPasswordRequest2 extends StringRequest {
    public final String countryCode;
    public final String mobile;

    @Override // com.android.volley.Request
    public final Map<String, String> getHeaders() {
        HashMap hashMap = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder builder = StringBuilderHelper.startWith("Bearer ");
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, hashMap, "Authorization");
        return hashMap;
    }

    @Override // com.android.volley.Request
    public final Map<String, String> getParams() {
        // Volley reads these form fields when it builds the request body; both values are fixed at
        // construction.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("country_code", this.countryCode);
        hashMap.put("mobile", this.mobile);
        return hashMap;
    }

    public ForgetPasswordRequest2(VerifyOtpResponseListener2 listener, VerifyOtpErrorListener2 errorListener, String countryCode, String mobile) {
        super(Method.POST, "https://www.journeys.example/api/user/forget-password", listener, errorListener);
        this.countryCode = countryCode;
        this.mobile = mobile;
    }
}
