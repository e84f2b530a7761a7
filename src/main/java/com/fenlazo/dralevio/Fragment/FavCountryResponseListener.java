/*
 * Parses a successful favourite-country response for FriendFavCountryFragment and fills the
 * fragment's shared list. Each entry of the "data" array becomes a FavCountryBean appended to
 * fragment.countries, and then the adapter is notified. The spinner is stopped first, so it also
 * stops when parsing fails.
 */
package com.fenlazo.dralevio.Fragment;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.fenlazo.dralevio.Bean.FavCountryBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FavCountryResponseListener implements Response.Listener {
    private final FriendFavCountryFragment fragment;

    public FavCountryResponseListener(FriendFavCountryFragment friendFavCountryFragment) {
        this.fragment = friendFavCountryFragment;
    }

    @Override
    public final void onResponse(Object obj) {
        String response = (String) obj;
        this.fragment.swipeRefresh.setRefreshing(false);
        Log.i("FriendFavCountryFragment", "getCountryVisited: " + response);
        try {
            // No status flag is read. A missing "data" key throws and is handled in the catch below.
            JSONArray jSONArray = new JSONObject(response).getJSONArray("data");
            // An empty array leaves the list untouched and shows the no-data text, and no notify
            // is needed because nothing was added.
            if (jSONArray.length() != 0) {
                this.fragment.noDataText.setVisibility(View.GONE);
                for (int i = 0; i < jSONArray.length(); i++) {
                    FavCountryBean favCountryBean = new FavCountryBean();
                    JSONObject jSONObject = jSONArray.getJSONObject(i);
                    // All eight keys are read with getString, so one missing key in any entry
                    // throws and ends the loop, while the entries already appended stay in the
                    // list.
                    favCountryBean.setId(jSONObject.getString("id"));
                    favCountryBean.setUser_id(jSONObject.getString("user_id"));
                    favCountryBean.setCountry_name(jSONObject.getString("country_name"));
                    favCountryBean.setCountry_lat(jSONObject.getString("country_lat"));
                    favCountryBean.setCountry_long(jSONObject.getString("country_long"));
                    favCountryBean.setImage(jSONObject.getString("image"));
                    favCountryBean.setRating(jSONObject.getString("rating"));
                    favCountryBean.setTime(jSONObject.getString("time"));
                    this.fragment.countries.add(favCountryBean);
                }
                this.fragment.adapter.notifyDataSetChanged();
                return;
            }
            this.fragment.noDataText.setVisibility(View.VISIBLE);
        } catch (JSONException e) {
            e.printStackTrace();
            // Notifying here shows any rows appended before the failing entry, and the no-data
            // text appears only if nothing was added at all.
            this.fragment.adapter.notifyDataSetChanged();
            if (this.fragment.countries.isEmpty()) {
                this.fragment.noDataText.setVisibility(View.VISIBLE);
            }
        }
    }
}
