/*
 * Handles a failed muse-show request by closing the shared progress dialog; nothing else is shown
 * to the user.
 */
package com.fenlazo.dralevio.Firebase;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class MuseShowErrorListener implements Response.ErrorListener {

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.dismisProgressDialog();
    }
}
