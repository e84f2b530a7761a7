/*
 * Handles a failed trips request by showing the fragment's first no-data image and stopping its
 * refresh spinner. The trips list and the adapter are left unchanged.
 */
package com.fenlazo.dralevio.Fragment;

import android.view.View;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ErrorResponseListener implements Response.ErrorListener {
    public final AllTripGridFragment fragment;

    public ErrorResponseListener(AllTripGridFragment allTripGridFragment) {
        this.fragment = allTripGridFragment;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        AllTripGridFragment.getNoDataImageView1(this.fragment).setVisibility(View.VISIBLE);
        this.fragment.swipeRefreshLayout.setRefreshing(false);
    }
}
