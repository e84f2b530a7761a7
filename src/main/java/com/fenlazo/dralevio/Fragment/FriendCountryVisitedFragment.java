/*
 * Shows a friend's visited countries in a two-column staggered grid with text filtering,
 * pull-to-refresh and a button that opens the visited-country map. onViewCreated creates the list
 * and adapter, then calls loadVisitedCountries, which queues a GET on the app-wide Volley queue.
 * VisitedCountryResponseListener and VisitedCountryErrorListener read and write this fragment's
 * public fields directly. onCreateView must find the views before onViewCreated runs, because the
 * setup code and both listeners dereference them.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Activity.VisitedCountryMapActivity;
import com.fenlazo.dralevio.Adapter.CountriesGridAdapter;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.ArrayList;

public class FriendCountryVisitedFragment extends Fragment {

    /**
     * Set by the one-argument constructor (or by onCreate from the saved state, when the system
     * re-creates the fragment) and appended to the request URL as it is.
     */
    public String friendId;
    public TextView noDataText;
    public RecyclerView recyclerView;
    public EditText searchEditText;
    public CountriesGridAdapter adapter;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Raw ArrayList of CountryVisitedbean rows, the same instance that is handed to the adapter.
     * The response listener appends to it, and the refresh handler clears it in place.
     */
    public ArrayList countries;
    public FirebaseAnalytics firebaseAnalytics;

    /**
     * Used when the system re-creates the fragment, in which case onCreate restores friendId from
     * the saved Bundle.
     */
    public FriendCountryVisitedFragment() {

    }

    public FriendCountryVisitedFragment(String id) {
        this.friendId = id;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) friendId = savedInstanceState.getString("friend_id");
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same "friend_id" key that onCreate reads back.
        outState.putString("friend_id", friendId);
    }

    public final void loadVisitedCountries() {
        MyUtils.checkConnection(getActivity());
        Request request = new VisitedCountryRequest("https://www.travelapp.example/api/user/country-visited/" + friendId,
                new VisitedCountryResponseListener(this),
                new VisitedCountryErrorListener(this));
        // Each attempt may take 30000 ms, and Volley's default retry count and backoff multiplier
        // apply.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The request runs asynchronously, and its result arrives in the listeners, which update
        // this fragment's views and list.
        MyApplication.mRequestQue.add(request);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_country_visited, container, false);
        noDataText = view.findViewById(R.id.noDataTv);
        recyclerView = view.findViewById(R.id.recyclerView);
        searchEditText = view.findViewById(R.id.search_edit_text);
        swipeRefresh = view.findViewById(R.id.swipeRefreshLayout);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Analytics failures are caught and printed so they cannot break resuming the screen.
            firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
            MyUtils.FirebaseAnalyticsScreenView(firebaseAnalytics, "FriendCountryVisitedsScreen", FriendCountryVisitedFragment.class.getSimpleName());
            MyUtils.FirebaseAnalyticsActionvent(firebaseAnalytics, "FreindCountriesVisites");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A fresh list is made each time the view is created, so rows from an earlier view are not
        // carried over.
        countries = new ArrayList();
        adapter = new CountriesGridAdapter(getActivity(), countries);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter);
        // Loading starts only after the adapter is attached, because the listeners notify it.
        loadVisitedCountries();
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change hands the whole current text to the adapter's filter.
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        view.findViewById(R.id.mapTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No extras are passed to the map screen.
                Intent intent = new Intent(getActivity(), VisitedCountryMapActivity.class);
                startActivity(intent);
            }
        });
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                FriendCountryVisitedFragment.this.swipeRefresh.setRefreshing(true);
                // Clearing before reloading matters because the response listener only appends,
                // and without it every refresh would duplicate rows.
                countries.clear();
                adapter.notifyDataSetChanged();
                loadVisitedCountries();
            }
        });
    }
}
