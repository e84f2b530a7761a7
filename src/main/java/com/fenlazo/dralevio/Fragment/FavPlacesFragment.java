/*
 * Shows the user's favourite places in a vertical list that can be searched and refreshed by
 * pulling down. onCreateView binds the views. onViewCreated then builds the list and adapter,
 * wires the listeners and calls loadFavPlaces. That method queues a FavPlacesRequest, whose
 * PlacesResponseListener2 and PlacesErrorListener2 write straight into this fragment's public
 * fields (places, adapter, noDataTv, swipeRefreshLayout). Those fields must therefore be set
 * before any request is sent. onResume reports a screen view and an action to Firebase Analytics.
 */
package com.fenlazo.dralevio.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Activity.FavPlacesMapActivity;
import com.fenlazo.dralevio.Adapter.FavPlacesAdapter;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.ArrayList;

public class FavPlacesFragment extends Fragment
{
    public RecyclerView         recyclerView;
    public TextView             noDataTv;
    public SwipeRefreshLayout   swipeRefreshLayout;
    public EditText             searchEditText;
    /**
     * The one list shared with the adapter and filled by PlacesResponseListener2. It is raw-typed,
     * and the listener adds FavPlaceBean objects to it.
     */
    public ArrayList             places;
    public FavPlacesAdapter     adapter;
    public FirebaseAnalytics    analytics;
    /**
     * Sends the request without waiting for it. The response listener appends to places and never
     * clears it, so any caller that reloads must clear the list first, as onRefresh does.
     */
    public final void loadFavPlaces()
    {
        MyUtils.checkConnection(getActivity());
        // Both listeners keep this fragment so they can update its views and list when Volley
        // calls back.
        FavPlacesRequest require = new FavPlacesRequest(
                new PlacesResponseListener2(this),
                new PlacesErrorListener2(this));

        // Adding request to request queue
        require.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Volley delivers the result later through PlacesResponseListener2 or
        // PlacesErrorListener2, and both of them stop the refresh spinner.
        MyApplication.mRequestQue.add(require);

    }
    /**
     * Android recreates fragments through a public no-argument constructor, so this one must stay.
     */
    public FavPlacesFragment()
    {

    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState)
    {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View   view = inflater.inflate(
                R.layout.fragment_country_visited,
                container, false);

        // Initializing view variables
        noDataTv = view.findViewById(R.id.noDataTv);
        recyclerView = view.findViewById(R.id.recyclerView);
        searchEditText = view.findViewById(R.id.search_edit_text);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        return view;
    }
    @Override
    public void onResume() {
        super.onResume();
        try {
            // The try/catch keeps an analytics failure from breaking onResume; the exception is
            // only printed.
            analytics = FirebaseAnalytics.getInstance(getActivity());
            String ScreenKey = "FavouritePlacesScreen";
            String ScreenValue = "FavPlaceBean";
            MyUtils.FirebaseAnalyticsScreenView(analytics,ScreenKey,ScreenValue);
            String ActionKey = "FavouritePlacesScreen";
            MyUtils.FirebaseAnalyticsActionvent(analytics,ActionKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A fresh list is made each time the view is created, and the adapter below is given this
        // same instance, so items the listener appends show up after notifyDataSetChanged.
        places = new ArrayList<>();

        // Preparing RecyclerView.
        adapter = new FavPlacesAdapter(getActivity(), places);
        // Single vertical column, not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL,
                false));

        recyclerView.setAdapter(adapter);
        // Load favourite places.
        loadFavPlaces();

        // Listener for query change.
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke hands the whole current text to the adapter's filter; what
                // matching it does is decided inside FavPlacesAdapter.
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Click on map text
        // go to new activity
        // pass user id.
        view.findViewById(R.id.mapTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), FavPlacesMapActivity.class);
                // The stored user id is read from shared preferences when the text is clicked and
                // passed under the extra key "id".
                intent.putExtra("id", MyApplication.sharedPreferences.getKey("id"));
                startActivity(intent);
            }
        });

        // Swipe to refresh listener.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                    // The list is cleared and the adapter notified first, so the old rows vanish
                    // at once; without the clear, the reload would append duplicates after the
                    // existing items.
                    swipeRefreshLayout.setRefreshing(true);
                    places.clear();
                    adapter.notifyDataSetChanged();
                    loadFavPlaces();
            }
        });

    }

}
