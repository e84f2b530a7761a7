/*
 * Passes each Volley failure of the trips request to MyUtils.showVolleyError, tagged with the
 * fragment's class name and using the fragment's current context.
 */
package com.fenlazo.dralevio.Fragment.countryAlltab;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class TripsErrorListener implements Response.ErrorListener {
  public final CountryTripsTabFragment fragment;

  public TripsErrorListener(CountryTripsTabFragment fragment) {
     this.fragment = fragment;
  }

  @Override
  public final void onErrorResponse(VolleyError error) {
     MyUtils.showVolleyError(error, "CountryTripsTabFragment", this.fragment.getContext());
  }
}
