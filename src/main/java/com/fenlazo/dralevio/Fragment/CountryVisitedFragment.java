/*
 * Shows the countries the signed-in user has visited in a two-column staggered grid, loaded with a
 * single request and no paging. loadCountries queues a CountriesRequest. CountriesResponseListener
 * fills the countries list and CountriesErrorListener handles failures, both through this
 * fragment's public fields. A search box filters the adapter on every text change, a map label
 * opens VisitedCountryMapActivity, and swipe refresh empties the grid and reloads it. onResume
 * logs the screen to Firebase Analytics.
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

public class CountryVisitedFragment extends Fragment {

    public TextView noDataView;
    public RecyclerView recyclerView;
    public CountriesGridAdapter adapter;
    /**
     * Raw list of CountryVisitedbean items. The adapter is given this same object, and the list is
     * only reassigned in onCreateView.
     */
    public ArrayList countries;
    public EditText searchEditText;
    public SwipeRefreshLayout swipeRefreshLayout;
    public FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_country_visited, container, false);

        noDataView = view.findViewById(R.id.noDataTv);
        recyclerView = view.findViewById(R.id.recyclerView);
        searchEditText = view.findViewById(R.id.search_edit_text);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);

        countries = new ArrayList();
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Fixed size lets RecyclerView skip measuring itself again when its items change.
        recyclerView.setHasFixedSize(true);
        adapter = new CountriesGridAdapter(getActivity(), countries);
        recyclerView.setAdapter(adapter);

        // Countries are requested only after the adapter is attached, so the response listener has
        // an adapter to notify.
        loadCountries();

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change passes the full current text to the adapter's Filter. Android runs
                // the filtering off the UI thread and publishes the results on it.
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        view.findViewById(R.id.mapTv).setOnClickListener(view1 -> {
            Intent intent = new Intent(getActivity(), VisitedCountryMapActivity.class);
            startActivity(intent);
        });

        // The list is cleared and the adapter notified before the request, so the old countries
        // are not repeated when the response appends the new ones.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            swipeRefreshLayout.setRefreshing(true);
            countries.clear();
            adapter.notifyDataSetChanged();
            loadCountries();
        });

        return view;
    }

    public final void loadCountries() {
        MyUtils.checkConnection(getActivity());
        // The path ends with the stored user id, and no page number is sent.
        String requestUrl = "https://www.travel-app.example/api/user/country-visited/" + MyApplication.sharedPreferences.getKey("id");

        Request stringRequest = new CountriesRequest(requestUrl,
                new CountriesResponseListener(this),
                new CountriesErrorListener(this));

        // The timeout is 30 seconds with one retry. Volley adds timeout times multiplier on a
        // retry, so with multiplier 1 the retry gets 60000 ms.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                1,
                1f));
        MyApplication.mRequestQue.add(stringRequest);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics failures are caught and printed, so the screen still resumes.
        try {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
            MyUtils.FirebaseAnalyticsScreenView(mFirebaseAnalytics,"CountryVisitesScreen","CountryVisitedFragment");
            MyUtils.FirebaseAnalyticsActionvent(mFirebaseAnalytics,"CountryVisitesScreen");
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
