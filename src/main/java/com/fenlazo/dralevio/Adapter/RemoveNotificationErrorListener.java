/*
 * Dismisses the progress dialog that readNotificationCountNew showed when the swipe request fails;
 * the row stays in notifications.
 */
package com.fenlazo.dralevio.Adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class RemoveNotificationErrorListener implements Response.ErrorListener {

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.dismisProgressDialog();
    }
}
