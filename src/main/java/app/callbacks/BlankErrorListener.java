/*
 * Volley error listener whose empty body ignores every failed request.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class BlankErrorListener implements Response.ErrorListener {
   public void onErrorResponse(VolleyError error) {
   }
}
