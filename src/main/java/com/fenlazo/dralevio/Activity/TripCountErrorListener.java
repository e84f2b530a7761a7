package com.fenlazo.dralevio.Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

/**
 * Only reports the error. Souvenirs load only from the success path, so none load after a failure
 * here.
 */
public final class TripCountErrorListener implements Response.ErrorListener {
    public final AllSouvenirsActivity owner;

    public TripCountErrorListener(AllSouvenirsActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, "AllSouvenirsActivity", owner);
    }
}
