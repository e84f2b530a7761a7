/*
 * Form POST that applies a coupon for the current user. The constructor only stores the id; Volley
 * calls getHeaders and getParams when it sends the request. The reply goes to an
 * OfferResponseListener and failures go to a SilentErrorListener.
 */
package app.network3;

import android.support.v4.media.StringBuilderHelper;

import androidx.viewpager2.adapter.StoredHeaderHelper;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

import helpers.HeaderMapFactory;

/** POST user/apply-coupon with a {@code coupon_id} body. */
public final class ApplyCouponRequest extends StringRequest {

    private final String couponId;

    public ApplyCouponRequest(OfferResponseListener listener, SilentErrorListener errorListener, String couponId) {
        // The coupon id is sent unchanged as the only form field.
        super(Request.Method.POST, "https://www.travel-service.example/api/user/apply-coupon", listener, errorListener);
        this.couponId = couponId;
    }

    @Override
    public final Map<String, String> getHeaders() {
        // The map is rebuilt on each call and starts with Accept: application/json. The helper
        // then puts an Authorization entry into it, using a "Bearer " builder and the apiToken
        // preference key.
        HashMap headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder builder = StringBuilderHelper.startWith("Bearer ");
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, headers, "Authorization");
        return headers;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("coupon_id", couponId);
        params.toString();
        return params;
    }
}
