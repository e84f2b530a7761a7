/*
 * Shows the user's favourite countries in a two-column staggered grid. A search box filters the
 * adapter, and a map link opens FavCountryMapActivity. onCreateView only binds views, and
 * onViewCreated creates the list and adapter, sends the request and wires the listeners. That way
 * the views exist before FavCountriesResponseListener and FavCountryErrorListener, which hold this
 * fragment, touch its public fields. The request has no page number, so each load is one call;
 * pull-to-refresh empties the list and asks again.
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
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Activity.FavCountryMapActivity;
import com.fenlazo.dralevio.Adapter.FavCountriesGridAdapter;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.ArrayList;

public class FavCountryFragment extends Fragment {


    /**
     * Created in onViewCreated and handed to the adapter as the same instance; the response
     * listener appends into it.
     */
    public ArrayList countries;
    public RecyclerView recyclerView;
    public TextView noDataTextView;
    public EditText searchEditText;

    public FavCountriesGridAdapter countriesAdapter;
    public SwipeRefreshLayout swipeRefreshLayout;
    public FirebaseAnalytics firebaseAnalytics;
    public FavCountryFragment() {
        // Required empty public constructor
    }


    /**
     * Builds the request with both listeners bound to this fragment and queues it on the app-wide
     * queue. Unlike loadTrips it shows no progress dialog; only the refresh spinner shows
     * activity.
     */
    public final void loadCountries() {

        MyUtils.checkConnection(getActivity());

        FavCountryRequest countryVisitedRequest = new FavCountryRequest(new FavCountriesResponseListener(FavCountryFragment.this), new FavCountryErrorListener(FavCountryFragment.this));

        // Same policy as the trips request: 30 s timeout, one retry, multiplier 1.0.
        countryVisitedRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                1,
                1.0f));
        MyApplication.mRequestQue.add(countryVisitedRequest);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_country_visited, container, false);
        // Only binds views here; onViewCreated needs all four, so these lookups must come first.
        noDataTextView=view.findViewById(R.id.noDataTv);
        recyclerView = view.findViewById(R.id.recyclerView);
        searchEditText=view.findViewById(R.id.search_edit_text);
        swipeRefreshLayout =  view.findViewById(R.id.swipeRefreshLayout);


        return view;
    }


    @Override
    public void onResume() {
        super.onResume();

        try {
            firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
            MyUtils.FirebaseAnalyticsScreenView(firebaseAnalytics, "FavouriteCountryScreen", "FavCountryFragment");
            MyUtils.FirebaseAnalyticsActionvent(firebaseAnalytics, "FavouriteCountryScreen");

        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // The list is created before the adapter and the request, because the response listener
        // appends to it.
        countries = new ArrayList();


        countriesAdapter = new FavCountriesGridAdapter(getActivity(), countries);
        // The grid's own size does not depend on its contents, so RecyclerView can skip
        // re-measuring itself when items change.
        recyclerView.setHasFixedSize(true);
        // Two columns laid out vertically; items of different heights stagger within each column.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, (StaggeredGridLayoutManager.VERTICAL)));
        recyclerView.setAdapter(countriesAdapter);

        // Sent after the adapter is attached, so the listener's notifyDataSetChanged reaches a
        // bound adapter.
        loadCountries();

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on every keystroke; Android's Filter works in the background and
                // publishes its result on the main thread.
                countriesAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        view.findViewById(R.id.mapTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getActivity(), FavCountryMapActivity.class);
                // Passes the stored user id under the "id" extra.
                intent.putExtra("id", MyApplication.sharedPreferences.getKey("id"));
                startActivity(intent);


            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout.setRefreshing(true);

                // Clear loaded countries and reload them.
                countries.clear();
                // Notifies right after clearing so the grid drops the old rows before the new
                // reply arrives.
                countriesAdapter.notifyDataSetChanged();
                loadCountries();

            }
        });


    }
}
