/*
 * On a failed friend request, closes the progress dialog first and then shows the Volley error in
 * the traveller search screen's context under its log tag.
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Adapter.SearchTravellerAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class FriendRequestErrorListener implements Response.ErrorListener {
   public final SearchTravellerAdapter adapter;

   public FriendRequestErrorListener(SearchTravellerAdapter adapter) {
      this.adapter = adapter;
   }

   public final void onErrorResponse(VolleyError error) {
      MyUtils.dismisProgressDialog();
      MyUtils.showVolleyError(error, "MyFriendSuggestionAdapt", this.adapter.context);
   }
}
