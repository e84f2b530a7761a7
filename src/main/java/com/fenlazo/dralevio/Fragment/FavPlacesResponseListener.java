/*
 * Turns a favourite-places response into rows for FriendFavPlacesFragment. The body is read as a
 * JSON object whose "data" array holds one place per element. Each element becomes a FavPlaceBean
 * and is appended to the fragment's favPlaces list, which backs favPlacesAdapter. An empty array
 * shows the no-data view. A non-empty one hides it and refreshes the adapter once after the loop.
 */
package com.fenlazo.dralevio.Fragment;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.fenlazo.dralevio.Model.FavPlaceBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FavPlacesResponseListener implements Response.Listener {

    public final FriendFavPlacesFragment friendFavPlacesFragment;

    public FavPlacesResponseListener(FriendFavPlacesFragment friendFavPlacesFragment) {
        this.friendFavPlacesFragment=friendFavPlacesFragment;
    }

    @Override
    public void onResponse(Object o) {
        // The cast relies on the request delivering String bodies. The spinner is stopped before
        // parsing so that it also ends when parsing fails.
        String response = (String) o;
        friendFavPlacesFragment.swipeRefreshLayout.setRefreshing(false);
        Log.i("FavPlacesFragment", "getFavPlaces: " + response);
        try {
            JSONObject jobj = new JSONObject(response);
            // If the body is not JSON or has no "data" array, control goes straight to the catch
            // and the no-data view is left as it was.
            JSONArray data=jobj.getJSONArray("data");
            if (data.length()!=0){
                friendFavPlacesFragment.noDataView.setVisibility(View.GONE);
                for (int i=0;i<data.length();i++){
                    FavPlaceBean bean=new FavPlaceBean();
                    JSONObject place=data.getJSONObject(i);
                    // Every key is required: a missing one throws, skipping the rest; rows
                    // already added stay, and the catch notifies the adapter of them.
                    bean.setId(place.getString("id"));
                    bean.setUser_id(place.getString("user_id"));
                    bean.setPlace_id(place.getString("place_id"));
                    bean.setPlace_name(place.getString("place_name"));
                    bean.setPlace_lat(place.getString("place_lat"));
                    bean.setPlace_long(place.getString("place_long"));
                    bean.setImage(place.getString("image"));
                    bean.setRating(place.getString("rating"));
                    // Beans are appended and never replace earlier ones, so a refresh depends on
                    // the fragment clearing favPlaces before it fetches again.
                    friendFavPlacesFragment.favPlaces.add(bean);
                }
                friendFavPlacesFragment.favPlacesAdapter.notifyDataSetChanged();
            } else {
                friendFavPlacesFragment.noDataView.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            friendFavPlacesFragment.favPlacesAdapter.notifyDataSetChanged();
        }
    }
}
