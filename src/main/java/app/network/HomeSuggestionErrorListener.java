/*
 * When a home suggestion request fails, hides the progress dialog and then reports the Volley
 * error in the adapter's context, so the spinner is cleared before the error is shown.
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Adapter.HomeSuggetionAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class HomeSuggestionErrorListener implements Response.ErrorListener {
   public final HomeSuggetionAdapter adapter;

   public HomeSuggestionErrorListener(HomeSuggetionAdapter adapter) {
      this.adapter = adapter;
   }

   public final void onErrorResponse(VolleyError error) {
      MyUtils.dismisProgressDialog();
      MyUtils.showVolleyError(error, "TAG", this.adapter.context);
   }
}
