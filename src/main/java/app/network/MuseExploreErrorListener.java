/*
 * On a failed muse-explore request, shows the Volley error through MyUtils with the adapter's
 * context. It uses the "MuseAdapter" tag, the same one AllMemoryErrorListener2 uses, and changes
 * nothing else.
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Adapter.MuseExploreAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class MuseExploreErrorListener implements Response.ErrorListener {
  public final MuseExploreAdapter adapter;

  @Override // com.android.volley.Response.ErrorListener
  public final void onErrorResponse(VolleyError error) {
    MyUtils.showVolleyError(error, "MuseAdapter", this.adapter.context);
  }

  public MuseExploreErrorListener(MuseExploreAdapter museExploreAdapter) {
    this.adapter = museExploreAdapter;
  }
}
