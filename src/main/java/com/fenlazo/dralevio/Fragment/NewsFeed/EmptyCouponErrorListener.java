package com.fenlazo.dralevio.Fragment.NewsFeed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * EmptyCouponErrorListener ignores errors of the check-in list request
 */

public final class EmptyCouponErrorListener implements Response.ErrorListener {
    /**
     * Left empty on purpose. A failed coupon request leaves the deals section as it was.
     */
    @Override
    public void onErrorResponse( VolleyError error) {
    }
}
