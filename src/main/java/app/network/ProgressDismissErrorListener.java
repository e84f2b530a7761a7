/*
 * On any Volley error, only hides the shared progress dialog; the error itself is neither shown
 * nor logged.
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class ProgressDismissErrorListener implements Response.ErrorListener {
   public final void onErrorResponse(VolleyError error) {
      MyUtils.dismisProgressDialog();
   }
}
