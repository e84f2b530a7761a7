/*
 * Turns a visited-countries response into CountryVisitedbean objects and appends them to the
 * fragment's countries list. The body must be a JSON object whose boolean "return" decides what
 * happens. When it is true, each element of "data" is copied field by field into a bean, and then
 * the adapter is notified and the no-data view updated. When it is false, the list and views stay
 * as they are, apart from the stopped spinner.
 */
package com.fenlazo.dralevio.Fragment;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.fenlazo.dralevio.Bean.CountryVisitedbean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CountriesResponseListener implements Response.Listener {
    public final CountryVisitedFragment fragment;

    public CountriesResponseListener(CountryVisitedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Object response) {
        String result = (String) response;
        Log.d("CountryVisitedFragment", "getCountrygghghgjhgVisited: " + result);
        // The spinner stops before parsing, so it also stops when the body is not valid JSON.
        fragment.swipeRefreshLayout.setRefreshing(false);

        try {
            JSONObject object = new JSONObject(result);
            // getBoolean throws JSONException when "return" is missing or not a boolean, and that
            // exception lands in the catch below.
            boolean aBoolean = object.getBoolean("return");

            if(aBoolean) {
                JSONArray array = object.getJSONArray("data");


                if(array.length() != 0) {

                    for(int j = 0; j < array.length() ; j++){


                        CountryVisitedbean bean = new CountryVisitedbean();
                        JSONObject countryJsonObject = array.getJSONObject(j);

                        // getString throws for a missing key, so every field here except
                        // is_liked_count is required. A missing field ends the loop at that
                        // element.
                        bean.setId(countryJsonObject.getString("id"));
                        countryJsonObject.getString("id");
                        bean.setUser_id(countryJsonObject.getString("user_id"));
                        bean.setTitle(countryJsonObject.getString("title"));
                        bean.setTrip_category(countryJsonObject.getString("trip_category"));
                        bean.setCover_img(countryJsonObject.getString("cover_img"));
                        bean.setStart_location(countryJsonObject.getString("start_location"));
                        bean.setEnd_location(countryJsonObject.getString("end_location"));
                        bean.setCity(countryJsonObject.getString("city"));
                        bean.setCountry(countryJsonObject.getString("country"));
                        bean.setStart_time(countryJsonObject.getString("start_time"));
                        bean.setEnd_time(countryJsonObject.getString("end_time"));
                        bean.setParent_id(countryJsonObject.getString("parent_id"));
                        bean.setTime(countryJsonObject.getString("time"));
                        // is_liked_count is optional. If it is absent or JSON null, the trip
                        // status on the bean stays unset.
                        if (countryJsonObject.has("is_liked_count") && !countryJsonObject.isNull("is_liked_count")) {
                            bean.setTrip_status(countryJsonObject.getString("is_liked_count"));
                        }
                        bean.setHoliday_location(countryJsonObject.getString("holiday_location"));
                        bean.setHoliday_lat(countryJsonObject.getString("holiday_lat"));
                        bean.setHoliday_long(countryJsonObject.getString("holiday_long"));

                        // Beans are appended, not replaced, so the list keeps earlier results
                        // until a refresh clears it.
                        fragment.countries.add(bean);

                    }

                    fragment.adapter.notifyDataSetChanged();
                    fragment.noDataView.setVisibility(View.GONE);

                } else {

                    // An empty "data" array shows the no-data text only if nothing was loaded
                    // before.
                    if(fragment.countries.size() != 0) {
                        fragment.noDataView.setVisibility(View.GONE);

                    } else {

                        fragment.noDataView.setVisibility(View.VISIBLE);
                    }
                }

            }

        } catch (JSONException e) {
            // Only JSON errors are caught. Countries added before the failure stay in the list,
            // and the adapter is notified of them.
            e.printStackTrace();
            fragment.adapter.notifyDataSetChanged();
        }

    }
}
