/*
 * Parses a successful visited-country response for FriendCountryVisitedFragment and appends one
 * CountryVisitedbean per entry of "data" to the fragment's list. The body is read only when its
 * boolean "return" flag is true, and a false flag leaves the list and the no-data text unchanged.
 * The spinner is stopped before parsing, so every outcome, including a JSON error, ends the
 * refresh.
 */
package com.fenlazo.dralevio.Fragment;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.fenlazo.dralevio.Bean.CountryVisitedbean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class VisitedCountryResponseListener implements Response.Listener {
    private final FriendCountryVisitedFragment fragment;

    public VisitedCountryResponseListener(FriendCountryVisitedFragment friendCountryVisitedFragment) {
        this.fragment = friendCountryVisitedFragment;
    }

    @Override
    public final void onResponse(Object obj) {
        // StringRequest delivers a String, so the cast holds for requests built as
        // VisitedCountryRequest.
        String response = (String) obj;
        this.fragment.swipeRefresh.setRefreshing(false);
        Log.i("FriendCountryVisitedFragment", "getCountryVisited: " + response);
        try {
            JSONObject jSONObject = new JSONObject(response);
            // A missing "return" key throws into the catch, and a false value skips every update,
            // leaving the view as it was.
            if (jSONObject.getBoolean("return")) {
                JSONArray jSONArray = jSONObject.getJSONArray("data");
                // An empty array adds nothing, and the no-data text then depends on whether rows
                // are already in the list.
                if (jSONArray.length() != 0) {
                    for (int i = 0; i < jSONArray.length(); i++) {
                        CountryVisitedbean countryVisitedbean = new CountryVisitedbean();
                        JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                        // Each field is copied as a string, and getString also turns numbers into
                        // text, so numeric ids arrive as strings.
                        countryVisitedbean.setId(jSONObject2.getString("id"));
                        countryVisitedbean.setUser_id(jSONObject2.getString("user_id"));
                        countryVisitedbean.setTitle(jSONObject2.getString("title"));
                        countryVisitedbean.setTrip_category(jSONObject2.getString("trip_category"));
                        countryVisitedbean.setCover_img(jSONObject2.getString("cover_img"));
                        countryVisitedbean.setStart_location(jSONObject2.getString("start_location"));
                        countryVisitedbean.setEnd_location(jSONObject2.getString("end_location"));
                        countryVisitedbean.setCity(jSONObject2.getString("city"));
                        countryVisitedbean.setCountry(jSONObject2.getString("country"));
                        countryVisitedbean.setStart_time(jSONObject2.getString("start_time"));
                        countryVisitedbean.setEnd_time(jSONObject2.getString("end_time"));
                        countryVisitedbean.setParent_id(jSONObject2.getString("parent_id"));
                        countryVisitedbean.setTime(jSONObject2.getString("time"));
                        // Only trip_status is optional and becomes an empty string when absent.
                        // Any other missing key throws. Rows added before that entry stay in the
                        // list, and the catch notifies the adapter of them.
                        countryVisitedbean.setTrip_status(jSONObject2.optString("trip_status"));
                        countryVisitedbean.setHoliday_location(jSONObject2.getString("holiday_location"));
                        countryVisitedbean.setHoliday_lat(jSONObject2.getString("holiday_lat"));
                        countryVisitedbean.setHoliday_long(jSONObject2.getString("holiday_long"));
                        // Rows are only ever appended here, so it is the refresh handler's clear
                        // that keeps repeated loads from duplicating them.
                        this.fragment.countries.add(countryVisitedbean);
                    }
                    // A single notify after the loop redraws the grid once for all the appended
                    // rows.
                    this.fragment.adapter.notifyDataSetChanged();
                } else if (this.fragment.countries.size() != 0) {
                    this.fragment.noDataText.setVisibility(View.GONE);
                } else {
                    this.fragment.noDataText.setVisibility(View.VISIBLE);
                }
            }
        } catch (JSONException e) {
            // Malformed JSON is logged. The spinner has already been stopped.
            e.printStackTrace();
            this.fragment.adapter.notifyDataSetChanged();
        }
    }
}
