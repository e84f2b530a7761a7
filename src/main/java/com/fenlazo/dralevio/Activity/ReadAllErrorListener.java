/*
 * When a read-all request fails, this only closes the progress dialog; the activity's list and
 * flags stay as they were.
 */
package com.fenlazo.dralevio.Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class ReadAllErrorListener implements Response.ErrorListener {

    @Override
    public final void onErrorResponse(VolleyError it) {
        MyUtils.dismisProgressDialog();
    }
}
