/*
 * Ignores request errors, so a failing request given this listener produces no feedback at all.
 */
package com.fenlazo.dralevio.Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class EmptyErrorListener implements Response.ErrorListener {
   @Override
   public final void onErrorResponse(VolleyError error) {}
}
