/*
 * On a failed friends request, shows the Volley error via MyUtils under the "MyFriendsAdapter" tag
 * with the adapter's context. No progress dialog is dismissed and the list is left as it was.
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Adapter.MyFriendsAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class MyFriendsErrorListener2 implements Response.ErrorListener {
  public final MyFriendsAdapter adapter;

  @Override // com.android.volley.Response.ErrorListener
  public final void onErrorResponse(VolleyError error) {
    MyUtils.showVolleyError(error, "MyFriendsAdapter", this.adapter.context);
  }

  public MyFriendsErrorListener2(MyFriendsAdapter myFriendsAdapter) {
    this.adapter = myFriendsAdapter;
  }
}
