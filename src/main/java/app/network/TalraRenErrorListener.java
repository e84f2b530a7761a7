/*
 * On a failed comment edit, closes the progress dialog and shows the Volley error in the adapter's
 * context. It does not touch the edit dialog, so the typed text stays available.
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Adapter.TalraRenAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class TalraRenErrorListener implements Response.ErrorListener {
   public final TalraRenAdapter adapter;

   public TalraRenErrorListener(TalraRenAdapter adapter) {
      this.adapter = adapter;
   }

   public final void onErrorResponse(VolleyError error) {
      MyUtils.dismisProgressDialog();
      MyUtils.showVolleyError(error, "CommentAdapter", this.adapter.context);
   }
}
