/*
 * Volley error callback that only closes the shared progress dialog; the error itself is neither
 * shown to the user nor logged.
 */
package com.fenlazo.dralevio.Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class MemoryErrorListener implements Response.ErrorListener{
     public MemoryErrorListener() {
     }

     @Override
     public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.dismisProgressDialog();
    }
}
