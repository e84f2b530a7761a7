/*
 * Passes Volley failures from hangout actions to the shared error display in the hangout screen's
 * context, tagged with the string shown. It does not touch any progress dialog.
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Adapter.HangoutAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class HangoutErrorListener implements Response.ErrorListener {
   public final HangoutAdapter adapter;

   public HangoutErrorListener(HangoutAdapter adapter) {
      this.adapter = adapter;
   }

   public final void onErrorResponse(VolleyError error) {
      MyUtils.showVolleyError(error, "FavouriteTripAdapter", this.adapter.context);
   }
}
