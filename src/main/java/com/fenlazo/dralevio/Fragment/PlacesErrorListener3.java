/*
 * Reports a failed hashtag-memory page request through MyUtils.showVolleyError in the fragment's
 * context with the CountryPlacesTabFragment tag, leaving page and lastRequestedSize unchanged.
 */
package com.fenlazo.dralevio.Fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class PlacesErrorListener3 implements Response.ErrorListener {
    public final HashAllFragment fragment;

    public PlacesErrorListener3(HashAllFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, "CountryPlacesTabFragment", this.fragment.getContext());
    }
}
