/*
 * Volley error callback for festival page requests, passing the error, a fixed tag and the
 * fragment's context to MyUtils.showVolleyError.
 */
package com.fenlazo.dralevio.Fragment.countryAlltab;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class FestivalErrorListener implements Response.ErrorListener {
   public final CountryFestivalTabFragment fragment;

   public FestivalErrorListener(CountryFestivalTabFragment fragment) {
      this.fragment = fragment;
   }



   @Override
   public final void onErrorResponse(VolleyError error) {
      // Nothing is added to memoryList here, so the scroll guard blocks another page request.
      MyUtils.showVolleyError(error, "CountryFestivalTabFragment", this.fragment.getContext());
   }
}
