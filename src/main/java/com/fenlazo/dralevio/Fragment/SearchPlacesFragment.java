/*
 * Fragment that looks up places by name through the Google Places "find place from text" endpoint.
 * A "place" broadcast carries the name. It resets the places list and adapter and then calls
 * fetchPlaces, whose callbacks receive the fragment. placeReceiver is registered from onCreate to
 * onDestroy, while the separate "search_data" receiver is registered only from onResume to
 * onPause.
 */
package com.fenlazo.dralevio.Fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Adapter.SearchPlacesAdapter;
import com.fenlazo.dralevio.Bean.PlaceBean;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

import app.dralevio.callbacks.SearchPlacesErrorListener;
import app.dralevio.callbacks.SearchPlacesResponseListener;

public class SearchPlacesFragment extends Fragment {

    public RecyclerView recyclerView;
    public TextView noResultsView;
    public SearchPlacesAdapter adapter;
    public List<PlaceBean> places;
    /**
     * This receiver is registered in onResume for "search_data" and unregistered in onPause.
     */
    public PlacesSearchReceiver receiver;
    public FirebaseAnalytics analytics;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_search_places, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        noResultsView = view.findViewById(R.id.noDataTv);

        // A new receiver is created each time the view is created, and that instance is the one
        // onResume and onPause use.
        receiver = new PlacesSearchReceiver();

        return view;
    }

    /**
     * Registered in onCreate for "place" and unregistered in onDestroy, so it also receives
     * broadcasts while the fragment is paused.
     */
    public BroadcastReceiver placeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String text = intent.getExtras().getString("place_name");
            String placeid = intent.getExtras().getString("place_id");

            // Both branches set up a new adapter and layout manager and then search. The only
            // difference is that the first broadcast creates the list, while later ones clear the
            // existing list.
            if (places != null) {
                places.clear();
                adapter = new SearchPlacesAdapter(getActivity(), places);
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                recyclerView.setAdapter(adapter);
                // The search uses the broadcast's place_name.
                fetchPlaces(SearchPlacesFragment.this, text);
            } else {
                places = new ArrayList<>();
                adapter = new SearchPlacesAdapter(getActivity(), places);
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                recyclerView.setAdapter(adapter);
                fetchPlaces(SearchPlacesFragment.this, text);
            }

        }
    };

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onPause() {
        // Unregistering here balances the registration in onResume for the same receiver instance.
        getContext().unregisterReceiver(receiver);
        super.onPause();
    }

    @Override
    public void onResume() {
        ContextCompat.registerReceiver(getContext(), receiver, new IntentFilter("search_data"), ContextCompat.RECEIVER_NOT_EXPORTED);
        super.onResume();
        try {
            analytics = FirebaseAnalytics.getInstance(getActivity());
            /***Firebase analytics Code***/
            String screenPath = "SearchPlacesScreen";
            String screenClass = "SearchPlacesFragment";
            MyUtils.FirebaseAnalyticsScreenView(analytics, screenPath, screenClass);
            MyUtils.FirebaseAnalyticsActionvent(analytics, screenPath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // Registration errors are caught and printed, so the fragment is still created without
            // this receiver.
            ContextCompat.registerReceiver(getActivity(), placeReceiver, new IntentFilter("place"), ContextCompat.RECEIVER_NOT_EXPORTED);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        try {
            // Any exception from unregistering is caught here, so onDestroy never fails because of
            // it.
            getActivity().unregisterReceiver(placeReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Static, and takes the fragment as a parameter: it reads the fragment's activity for the
     * connection check and the API key, and it passes the fragment to both Volley callbacks.
     */
    public static void fetchPlaces(SearchPlacesFragment fragment, String searchKeyData) {

        MyUtils.checkConnection(fragment.getActivity());

        // The name is percent-encoded into "input", and the fields list limits which place details
        // the reply contains. The key comes from the key_new string resource.
        String url = "https://maps.googleapis.com/maps/api/place/findplacefromtext/json?input=" + Uri.encode(searchKeyData)
                + "&inputtype=textquery&fields=photos,formatted_address,name,rating,opening_hours,place_id,geometry&key=" + fragment.getActivity().getString(R.string.key_new);

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new SearchPlacesResponseListener(fragment), new SearchPlacesErrorListener(fragment));

        android.support.v4.media.RetryPolicyHelper.setRetryPolicy(30000, 1, 1.0F, stringRequest);
        // A newer search cancels the one still pending, so their results do not mix.
        stringRequest.setTag(fragment);
        // The request is tagged with the fragment and cancelAll runs before add, so only the
        // newest search for this fragment stays queued.
        MyApplication.mRequestQue.cancelAll(fragment);
        MyApplication.mRequestQue.add(stringRequest);


    }
}
