/*
 * Reports Volley failures from trip like or unlike requests through the shared error helper in the
 * feed's context. The like state and count shown are left as they were.
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Adapter.TripsFeedAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class TripLikeErrorListener implements Response.ErrorListener {
   public final TripsFeedAdapter adapter;

   public TripLikeErrorListener(TripsFeedAdapter adapter) {
      this.adapter = adapter;
   }

   public final void onErrorResponse(VolleyError error) {
      MyUtils.showVolleyError(error, "TripsFeedAdapter", this.adapter.context);
   }
}
