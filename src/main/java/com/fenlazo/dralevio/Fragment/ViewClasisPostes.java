/*
 * Shows a vertical list of posts and can look up a Google place for a pair of coordinates.
 * onCreateView puts an empty list into the adapter and queues a posts request whose response and
 * error listeners are given this fragment, so replies reach the list through them. getAddress
 * reverse-geocodes a latitude/longitude pair with the Geocoding API. On an OK status it opens
 * PlanHangoutActivity with the fragment's lat, lng and name plus the first result's place_id. Both
 * requests go on the shared application queue with a 30-second timeout.
 */
package com.fenlazo.dralevio.Fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenlazo.dralevio.Activity.PlanHangoutActivity;
import com.fenlazo.dralevio.MyAdapter.ClasispostdataAdapter;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.dralevio.callbacks.TrendingPostsErrorListener;
import app.dralevio.callbacks.TrendingPostsRequest;
import app.dralevio.callbacks.TrendingPostsResponseListener;

public class ViewClasisPostes extends Fragment {
    public ArrayList items;
    public RecyclerView recyclerView;
    public ClasispostdataAdapter adapter;

    public String lat, lng;



    /**
     * Stores only the coordinates, city id, city name and country id; the other arguments are not
     * kept.
     */
    public ViewClasisPostes(String lat, String lng, String selectorLatLong,
                            String photoLat, String photoLong, String count, String cityId, String cityName,
                            String cityCountryId) {
        this.lat = lat;
        this.lng = lng;
        this.cityId = cityId;
        this.name = cityName;
        this.countryId = cityCountryId;
    }

    /**
     * The dialog shown here is dismissed in both the success and the error listener, so each path
     * closes it. The coordinates in the query come from the arguments, but the Intent extras use
     * the fields set by the constructor.
     */
    public void getAddress(String mainLatitude, String mainLongititude) {
        MyUtils.showProgressDialog(getActivity(), false);
        final String url = "https://maps.googleapis.com/maps/api/geocode/json?latlng=" + mainLatitude + "," + mainLongititude + "&sensor=true&key=" + getString(R.string.key_new);
        StringRequest jsonObjReq = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                MyUtils.dismisProgressDialog();
                try {

                    JSONObject jsonObject1 = new JSONObject(response);

                    // Any other status leaves the screen as it is and sends no Intent.
                    if (jsonObject1.getString("status").equalsIgnoreCase("OK")) {
                        JSONArray jsonArray = jsonObject1.getJSONArray("results");
                        // Reading index 0 throws on an empty results array; the catch below takes
                        // that exception, so no activity starts.
                        jsonArray.getJSONObject(0).getString("place_id");

                        Intent i = new Intent(getActivity(), PlanHangoutActivity.class);
                        i.putExtra("lat", lat);
                        i.putExtra("long", lng);
                        i.putExtra("name", name);
                        i.putExtra("place_id",jsonArray.getJSONObject(0).getString("place_id"));
                        getActivity().startActivity(i);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                MyUtils.dismisProgressDialog();
                MyUtils.showVolleyError(error, "TAG", getActivity());
            }
        });
        // Each attempt may take 30000 ms, with Volley's default retry count and backoff
        // multiplier.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        MyApplication.mRequestQue.add(jsonObjReq);
    }


    /**
     * These are set only by the argument constructor, and name goes into the Intent extras in
     * getAddress.
     */
    public String name, countryId, cityId;

    /**
     * With this constructor lat, lng, name, countryId and cityId all stay null.
     */
    public ViewClasisPostes() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_view_clasis_postes, container, false);
        // The adapter receives this same list instance, so anything added to it shows once the
        // adapter is notified.
        items = new ArrayList<>();


        recyclerView = view.findViewById(R.id.recyclerView1);

        adapter = new ClasispostdataAdapter(getActivity(), items, Glide.with(this).setDefaultRequestOptions(new RequestOptions()));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // The listeners and the request each receive this fragment, so they can reach its public
        // items and adapter when the reply arrives.
        TrendingPostsResponseListener responseListener = new TrendingPostsResponseListener(this);
        TrendingPostsErrorListener errorListener = new TrendingPostsErrorListener(this);
        Request<String> trendingPostsRequest = new TrendingPostsRequest(this, responseListener, errorListener);
        trendingPostsRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));


        MyApplication.mRequestQue.add(trendingPostsRequest);

        return view;
    }

    /**
     * Gives every item a right offset of -60 pixels, which makes neighbours overlap by that much.
     * Only adapter position 4 keeps zero offsets, and a view with no adapter position (-1) still
     * gets the overlap.
     */
    public class OverlapDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            final int overlap = -60;
            int itemPosition = parent.getChildAdapterPosition(view);
            if (itemPosition != 4) {
                outRect.set(0, 0, overlap, 0);
            }
        }
    }
}
