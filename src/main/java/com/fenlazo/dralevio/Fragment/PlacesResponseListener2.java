/*
 * Turns the favourite-places JSON response into FavPlaceBean objects and appends them to the
 * fragment's places list, the same list the adapter displays. It reads a "data" array and copies
 * eight string fields from each item. It then tells the adapter once to redraw, or shows the
 * no-data text when the array is empty. It never clears the list, so reloading depends on the
 * fragment clearing places before it sends the request.
 */
package com.fenlazo.dralevio.Fragment;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.fenlazo.dralevio.Model.FavPlaceBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PlacesResponseListener2 implements Response.Listener<String> {
    public final FavPlacesFragment fragment ;

    public PlacesResponseListener2(FavPlacesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {

            // The spinner is stopped first, so it stops whether parsing succeeds or fails.
            fragment.swipeRefreshLayout.setRefreshing(false);
            Log.i("FavPlacesFragment", "getFavPlaces: " + response);

            try {
                // A JSONException is logged. Beans added before the failing item stay in places,
                // and the catch notifies the adapter of them.
                JSONObject jsonObject = new JSONObject(response);
                // A response without a "data" array throws here, and the catch below handles it.
                JSONArray  array = jsonObject.getJSONArray ("data");
                // For example, three items in "data" add three beans and cause one notify; an
                // empty array leaves the list unchanged and only shows the no-data text.
                if (array.length()!= 0) {
                    fragment.noDataTv.setVisibility(View.GONE);
                    for (int i = 0; i< array.length(); i++) {
                        FavPlaceBean bean = new FavPlaceBean();
                        JSONObject object = array.getJSONObject(i);
                        // Each getString throws if its key is missing, which stops the loop at
                        // that item.
                        bean.setId(object.getString("id"));
                        bean.setUser_id(object.getString("user_id"));
                        bean.setPlace_id(object.getString("place_id"));
                        bean.setPlace_name (object.getString("place_name"));
                        bean.setPlace_lat(object.getString("place_lat"));
                        bean.setPlace_long(object.getString("place_long"));
                        bean.setImage(object.getString("image"));
                        bean.setRating(object.getString("rating"));
                        // Appends to the existing list; FavPlacesFragment's refresh clears it
                        // beforehand so earlier results are not repeated.
                        fragment.places.add(bean);

                    }
                    // One notification after the whole loop, rather than one per item.
                    fragment.adapter.notifyDataSetChanged();
                }
                else
                {
                    fragment.noDataTv.setVisibility(View.VISIBLE);

                }
            } catch (JSONException e) {
                e.printStackTrace();
                fragment.adapter.notifyDataSetChanged();
            }
        }
    }
