/*
 * Reports a failed timeline-page request on the map screen through the shared error display. No
 * further page is requested after this, so timeline paging ends there.
 */
package com.fenlazo.dralevio.Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class TimelineErrorListener implements Response.ErrorListener {
   public final TripMapActivity activity;

   public TimelineErrorListener(TripMapActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public final void onErrorResponse(VolleyError it) {
      MyUtils.showVolleyError(it, "TripMapActivity", activity);
   }
}
