/*
 * POST request that sends one form field, privacy_setting_status, set to the string given to the
 * constructor. It carries JSON Accept and stored-token Authorization headers. Replies go to
 * ResponseListenerPrivacy and failures to SettingErrorListener.
 */
package app.callbacks;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

import android.support.v4.media.StringBuilderHelper;
import androidx.viewpager2.adapter.StoredHeaderHelper;
import callbacks.ResponseListenerPrivacy;
import helpers.HeaderMapFactory;

public final class PrivacySettingRequest extends StringRequest
{
    public final String privacySetting;

    @Override
    public final Map<String, String> getHeaders()
    {
        Map<String, String> headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder builder = StringBuilderHelper.startWith("Bearer ");
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, headers, "Authorization");
        return headers;
    }

    @Override
    public final Map<String, String> getParams()
    {
        Map<String, String> params = new HashMap<>();
        // Volley form-encodes this map into the POST body using getParamsEncoding, UTF-8 by
        // default; the value is sent exactly as the caller passed it.
        params.put("privacy_setting_status", privacySetting);
        return params;
    }

    public PrivacySettingRequest(ResponseListenerPrivacy responseListener, SettingErrorListener errorListener, String s)
    {
        super(Method.POST, "https://www.travel-app.example/api/user/privacy-setting", responseListener, errorListener);
        privacySetting = s;
    }
}
