/*
 * Shows a friend's favourite countries in a two-column staggered grid with text filtering,
 * pull-to-refresh and a map button that passes the friend id on. onViewCreated builds the list and
 * adapter and then calls loadFavCountries, which queues a GET on the app-wide Volley queue.
 * FavCountryResponseListener fills the public countries list and FavCountryErrorListener2 shows
 * the empty text, both through this fragment's public fields. onCreateView must find the views
 * before onViewCreated runs, because the setup code and both listeners use them.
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
import com.fenlazo.dralevio.Activity.FavCountryMapActivity;
import com.fenlazo.dralevio.Adapter.FavCountriesGridAdapter;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.ArrayList;

public class FriendFavCountryFragment extends Fragment {

    /**
     * Set by the one-argument constructor (or by onCreate from the saved state, when the system
     * re-creates the fragment). It is used both in the request URL and as the "id" extra for the
     * map screen.
     */
    public String friendId;
    public TextView noDataText;
    public RecyclerView recyclerView;
    public EditText searchEditText;
    public SwipeRefreshLayout swipeRefresh;
    public FavCountriesGridAdapter adapter;
    /**
     * Raw list of FavCountryBean rows. The response listener appends to it and the refresh handler
     * clears it in place, so the instance handed to the adapter is kept.
     */
    public ArrayList countries;
    public FirebaseAnalytics firebaseAnalytics;

    /**
     * The id given here is later saved and restored under "friend_id".
     */
    public FriendFavCountryFragment(String id) {
        this.friendId = id;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a re-created fragment has a saved Bundle, so a first creation keeps the
        // constructor's id.
        if (savedInstanceState != null) friendId = savedInstanceState.getString("friend_id");
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("friend_id", friendId);
    }

    /**
     * Used when the system re-creates the fragment, in which case friendId comes from onCreate.
     */
    public FriendFavCountryFragment() {

    }

    public final void loadFavCountries() {
        MyUtils.checkConnection(getActivity());
        Request request = new FavCountryRequest("https://www.travelapp.example/api/user/get-friend-favourite-country/" + friendId,
                new FavCountryResponseListener(this),
                new FavCountryErrorListener2(this));
        // Each attempt may take 30000 ms before Volley's default retries and backoff apply.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(request);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the visited-country layout, so both fragments rely on the same view ids.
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
            // Any analytics failure is printed and does not stop the screen.
            firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
            MyUtils.FirebaseAnalyticsScreenView(firebaseAnalytics, "FriendFavCountrysScreen", FriendFavCountryFragment.class.getSimpleName());
            MyUtils.FirebaseAnalyticsActionvent(firebaseAnalytics, "FriendFavouriteCountry");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Rebuilt with each new view so a recreated view starts empty.
        countries = new ArrayList();
        adapter = new FavCountriesGridAdapter(getActivity(), countries);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter);
        // Called after setAdapter because the response listener notifies this adapter.
        loadFavCountries();
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering runs on the full current text after every change.
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        view.findViewById(R.id.mapTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), FavCountryMapActivity.class);
                // The friend id goes to the map screen under the "id" key.
                intent.putExtra("id", friendId);
                startActivity(intent);
            }
        });
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                FriendFavCountryFragment.this.swipeRefresh.setRefreshing(true);
                // Clearing first keeps rows from doubling, since the response listener only
                // appends.
                countries.clear();
                adapter.notifyDataSetChanged();
                loadFavCountries();
            }
        });
    }
}
