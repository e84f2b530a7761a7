/*
 * Volley error callback for CultureRequest. It passes the error, a tag naming the culture tab and
 * the fragment's context to MyUtils.showVolleyError. cultureList and the adapter are left
 * unchanged.
 */
package com.fenlazo.dralevio.Fragment.countryAlltab;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class CultureErrorListener implements Response.ErrorListener {
   public final CountryCultureTabFragment fragment;

   @Override
   public final void onErrorResponse(VolleyError error) {
      MyUtils.showVolleyError(error, "CountryCultureTabFragment", fragment.getContext());

   }

   public CultureErrorListener(CountryCultureTabFragment fragment) {
      super();
      this.fragment = fragment;
   }
}
