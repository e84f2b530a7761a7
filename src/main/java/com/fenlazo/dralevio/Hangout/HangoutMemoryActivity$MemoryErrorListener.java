/*
 * Volley error callback for the memory page request: it hides the shared progress dialog that
 * loading opened, then hands the error to a shared display helper with this screen's tag.
 */
package com.fenlazo.dralevio.Hangout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class HangoutMemoryActivity$MemoryErrorListener implements Response.ErrorListener {
    public final HangoutMemoryActivity activity;

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.dismisProgressDialog();
        MyUtils.showVolleyError(error, "HangoutMemoryActivity", activity);
    }

    public HangoutMemoryActivity$MemoryErrorListener(HangoutMemoryActivity hangoutMemoryActivityRef) {
        super();
        activity = hangoutMemoryActivityRef;
    }
}
