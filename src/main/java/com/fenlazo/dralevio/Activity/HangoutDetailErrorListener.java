/*
 * Handles a failed hangout-detail request by closing the progress dialog opened in getHangoutData,
 * then passing the Volley error to MyUtils.showVolleyError with this activity as context.
 */
package com.fenlazo.dralevio.Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class HangoutDetailErrorListener implements Response.ErrorListener {
    public final MySingleHangoutActivity activity;

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // The try block means that if dismissing the dialog throws, the exception is only logged
        // and the error is still shown below.
        try {
            MyUtils.dismisProgressDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
        MyUtils.showVolleyError(volleyError, "HangoutFragment", this.activity);
    }

    public HangoutDetailErrorListener(MySingleHangoutActivity mySingleHangoutActivity) {
        this.activity = mySingleHangoutActivity;
    }
}
