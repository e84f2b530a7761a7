/*
 * Closes the progress dialog when the single-memory request fails; the VolleyError itself is
 * ignored and no message is shown.
 */
package com.fenlazo.dralevio.Fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class MemoryErrorListener implements Response.ErrorListener {

    public MemoryErrorListener() {
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.dismisProgressDialog();
    }
}
