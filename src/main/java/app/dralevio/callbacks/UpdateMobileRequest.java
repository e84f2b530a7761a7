/*
 * Builds headers holding only what putStoredHeader adds from the stored apiToken with the "Bearer
 * " builder. Unlike the other requests here, no Accept header is set.
 */
package app.dralevio.callbacks;

import com.android.volley.toolbox.StringRequest;
import requests.UpdateMobileErrorListener;
import requests.UpdateMobileResponseListener;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * POSTs the new mobile number. Replies go to the UpdateMobile listeners.
 */
public final class UpdateMobileRequest extends StringRequest {
    /**
     * The number is sent exactly as given, with no trimming or check.
     */
    public final String mobile;

    /**
     * Starts from an empty map rather than createHeaderMap, so no Accept entry is present.
     */
    @Override
    public final Map<String, String> getHeaders() {
        HashMap hashMap = new HashMap();
        StringBuilder bearer = android.support.v4.media.StringBuilderHelper.startWith("Bearer ");
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", bearer, hashMap, "Authorization");
        return hashMap;
    }

    /**
     * The map is built anew from the final field on each call, so the body always matches the
     * number given to the constructor.
     */
    @Override
    public final Map<String, String> getParams() {
        HashMap hashMap = new HashMap();
        hashMap.put("mobile", this.mobile);
        return hashMap;
    }

    public UpdateMobileRequest(UpdateMobileResponseListener responseListener, UpdateMobileErrorListener errorListener, String mobile) {
        // A POST, so the mobile param is sent in the form body.
        super(Method.POST, "https://www.travelapp.example/api/user/update-mobile", responseListener, errorListener);
        this.mobile = mobile;
    }
}
