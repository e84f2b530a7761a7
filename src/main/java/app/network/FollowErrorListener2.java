/*
 * Shows Volley errors from follow actions on the suggested-followers screen through the shared
 * error helper. It uses the adapter's context for the message and logs under a generic tag.
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Adapter.SuggestFollowerAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class FollowErrorListener2 implements Response.ErrorListener {
   public final SuggestFollowerAdapter adapter;

   public FollowErrorListener2(SuggestFollowerAdapter adapter) {
      this.adapter = adapter;
   }

   public void onErrorResponse(VolleyError error) {
      MyUtils.showVolleyError(error, "TAG", this.adapter.context);
   }
}
