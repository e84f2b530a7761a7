/*
 * On a failed suggest-follow request, shows the Volley error via MyUtils under the literal tag
 * "TAG" with the adapter's context. No dialog is dismissed and nothing else changes.
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Adapter.SuggestAllNewAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class SuggestAllErrorListener2 implements Response.ErrorListener {
  public final SuggestAllNewAdapter adapter;

  public SuggestAllErrorListener2(SuggestAllNewAdapter suggestAllNewAdapter) {
    this.adapter = suggestAllNewAdapter;
  }

  @Override // com.android.volley.Response.ErrorListener
  public final void onErrorResponse(VolleyError error) {
    MyUtils.showVolleyError(error, "TAG", this.adapter.context);
  }
}
