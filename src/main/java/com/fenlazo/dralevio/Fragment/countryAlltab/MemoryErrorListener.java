/*
 * Volley error callback for the memory page request that hands the error, a tag and the fragment's
 * context to MyUtils.showVolleyError; getContext is null once the fragment is detached.
 */
package com.fenlazo.dralevio.Fragment.countryAlltab;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class MemoryErrorListener implements Response.ErrorListener {
    public final CountryFoodTabFragment fragment;
    @Override
    public final void onErrorResponse(VolleyError it) {
        MyUtils.showVolleyError(it, "CountryCultureTabFragment", fragment.getContext());
    }

    public MemoryErrorListener(CountryFoodTabFragment fragment) {
        this.fragment = fragment;

    }
}
