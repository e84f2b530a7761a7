/*
 * Parses one page of cities from the JSON string the cities request returns, appends each as a
 * CitiesData to the fragment's list and decides whether noDataView is shown. The refresh spinner
 * is stopped first, whatever the outcome. The body must have a boolean return field and, when it
 * is true, a data array of city objects.
 */
package com.fenlazo.dralevio.Fragment;

import android.view.View;

import com.android.volley.Response;
import com.fenlazo.dralevio.Model.CitiesData;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CitiesResponseListener implements Response.Listener {
    public final CitiesFragment fragment;

    public CitiesResponseListener(CitiesFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public void onResponse(Object response) {
        String response2 = (String) response;
        this.fragment.swipeRefreshLayout.setRefreshing(false);
        try {
            JSONObject jsonObject = new JSONObject(response2);
            // When return is false, nothing else changes: the list, adapter and label stay as they
            // were.
            if (jsonObject.getBoolean("return")) {
                JSONArray data = jsonObject.getJSONArray("data");
                // Any rows in this page hide the label, since the list will then be non-empty.
                if (data.length() != 0) {
                    this.fragment.noDataView.setVisibility(View.GONE);
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject object = data.getJSONObject(i);
                        CitiesData citiesData = new CitiesData();
                        citiesData.setId(object.getInt("id"));
                        citiesData.setName(object.getString("name"));
                        citiesData.setStateId(object.getInt("state_id"));
                        citiesData.setCountryId(object.getInt("country_id"));
                        citiesData.setLatitude(object.getString("lati"));
                        citiesData.setLongitude(object.getString("longi"));
                        citiesData.setBackgroundImg(object.getString("background_image"));
                        citiesData.setTime(object.getString("time"));
                        citiesData.setTravellingCount(object.getInt("travelling_count_count"));
                        citiesData.setTravelledCount(object.getInt("travelled_count_count"));
                        this.fragment.cities.add(citiesData);
                    }
                    this.fragment.adapter.notifyDataSetChanged();
                    return;
                } else if (this.fragment.cities.size() != 0) {
                    this.fragment.noDataView.setVisibility(View.GONE);
                    return;
                } else {
                    this.fragment.noDataView.setText("No data found");
                    this.fragment.noDataView.setVisibility(View.VISIBLE);
                    return;
                }
            } else {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Rows appended before a parse failure stay in the list, so the adapter is notified,
            // and the label appears only if the list is still empty.
            this.fragment.adapter.notifyDataSetChanged();
            if (this.fragment.cities.size() == 0) {
                this.fragment.noDataView.setText("No data found");
                this.fragment.noDataView.setVisibility(View.VISIBLE);
            }
            return;
        }
    }
}
