/*
 * Turns the favourite-country reply into FavCountryBean objects appended to the fragment's
 * countries list. It stops the refresh spinner, parses the "data" array, switches the empty-state
 * text and notifies the grid adapter. Every field is read with getString, so a missing key throws
 * JSONException and ends parsing. Countries added before that point stay in the list, and the
 * adapter is still notified.
 */
package com.fenlazo.dralevio.Fragment;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.fenlazo.dralevio.Bean.FavCountryBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FavCountriesResponseListener implements Response.Listener {
    public final FavCountryFragment fragment;

    public FavCountriesResponseListener(FavCountryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Object obj) {
        String response = (String) obj;


        // Stopped before parsing so the spinner ends even when the body is not valid JSON.
        fragment.swipeRefreshLayout.setRefreshing(false);

        Log.i("FavCountryFragment", "getCountryVisited: " + response);
        try {

            JSONObject jsonObject = new JSONObject(response);

            JSONArray array = jsonObject.getJSONArray("data");
            // An empty array adds nothing and shows the no-data text; since refresh clears the
            // list first, the grid is then empty.
            if (array.length() != 0) {

                fragment.noDataTextView.setVisibility(View.GONE);

                for (int i = 0; i < array.length(); i++) {

                    FavCountryBean countryBean = new FavCountryBean();

                    JSONObject data = array.getJSONObject(i);

                    // Each key is required; a missing one throws and skips the remaining entries.
                    countryBean.setId(data.getString("id"));
                    countryBean.setUser_id(data.getString("user_id"));
                    countryBean.setCountry_name(data.getString("country_name"));
                    countryBean.setCountry_lat(data.getString("country_lat"));
                    countryBean.setCountry_long(data.getString("country_long"));
                    countryBean.setImage(data.getString("image"));
                    countryBean.setRating(data.getString("rating"));
                    countryBean.setTime(data.getString("time"));
                    // Appended without checking for duplicates; refresh clears the list before
                    // reloading.
                    fragment.countries.add(countryBean);


                }

                fragment.countriesAdapter.notifyDataSetChanged();


            } else {
                fragment.noDataTextView.setVisibility(View.VISIBLE);
            }


        } catch (JSONException e) {
            e.printStackTrace();
            // Notifies anyway so any countries added before the failure appear in the grid.
            fragment.countriesAdapter.notifyDataSetChanged();
        }


    }
}
