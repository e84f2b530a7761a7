/*
 * Reports a failed all-memory request through MyUtils.showVolleyError under the "MuseAdapter" tag
 * with the adapter's context, then calls MyUtils.dismisProgressDialog.
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Adapter.AllMemoryAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class AllMemoryErrorListener2 implements Response.ErrorListener {
  public final AllMemoryAdapter adapter;

  @Override // com.android.volley.Response.ErrorListener
  public final void onErrorResponse(VolleyError error) {
    MyUtils.showVolleyError(error, "MuseAdapter", this.adapter.context);
    MyUtils.dismisProgressDialog();
  }

  public AllMemoryErrorListener2(AllMemoryAdapter allMemoryAdapter) {
    this.adapter = allMemoryAdapter;
  }
}
