/*
 * Shows a friend's favourite places. onCreateView inflates the layout and keeps its views.
 * onViewCreated then builds the list and adapter, wires up search, the map link and
 * pull-to-refresh, and calls fetchFavPlaces. fetchFavPlaces queues a Volley GET whose
 * FavPlacesResponseListener and FavPlacesErrorListener write back into this fragment's public
 * fields. Those listeners read noDataView, swipeRefreshLayout and the list, so they depend on the
 * view already existing. friendId selects whose places are fetched and is also passed to the map
 * screen.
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

public class FriendFavPlacesFragment extends Fragment {

    public RecyclerView recyclerView;
    /**
     * Raw list shared with favPlacesAdapter and filled by FavPlacesResponseListener. It is created
     * in onViewCreated, so it is null before then.
     */
    public ArrayList favPlaces;
    public FavPlacesAdapter favPlacesAdapter;
    public EditText searchEditText;
    public TextView noDataView;
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Set by the one-argument constructor, or by onCreate from the saved state when the system
     * re-creates the fragment.
     */
    public String friendId;
    public FriendFavPlacesFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_country_visited,
                container, false);
        noDataView = view.findViewById(R.id.noDataTv);
        recyclerView=view.findViewById(R.id.recyclerView);
        searchEditText=view.findViewById(R.id.search_edit_text);
        swipeRefreshLayout=view.findViewById(R.id.swipeRefreshLayout);
        return view;
    }

    public FirebaseAnalytics firebaseAnalytics;

    @Override
    public void onResume() {
        super.onResume();
        // Analytics failures are caught and printed so they never stop the screen from resuming.
        try {
            firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
            MyUtils. FirebaseAnalyticsScreenView(firebaseAnalytics,"FriendFavPlacessScreen","FriendFavPlacesFragment");
            MyUtils. FirebaseAnalyticsActionvent(firebaseAnalytics,"FriendFavouritePlaces");
        } catch (Exception exp){
            exp.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list and adapter are rebuilt each time a view is created, so a new view starts empty
        // and is refilled by the fetch below.
        favPlaces=new ArrayList();
        favPlacesAdapter=new FavPlacesAdapter(getActivity(),favPlaces);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),RecyclerView.VERTICAL,false));
        recyclerView.setAdapter(favPlacesAdapter);
        // The first fetch runs only after the adapter is attached, so the response listener's
        // notifyDataSetChanged reaches this RecyclerView.
        fetchFavPlaces();
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Each keystroke passes the whole current text to the adapter's filter, and
                // FavPlacesAdapter decides what matches.
                favPlacesAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        view.findViewById(R.id.mapTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(), FavPlacesMapActivity.class);
                // The map screen receives friendId under the "id" extra, so it works on the same
                // friend.
                intent.putExtra("id",friendId);
                startActivity(intent);
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout.setRefreshing(true);
                // The response listener only appends, so without this clear every refresh would
                // duplicate the rows. The adapter is told at once so the RecyclerView does not
                // keep positions that no longer exist.
                favPlaces.clear();
                favPlacesAdapter.notifyDataSetChanged();
                fetchFavPlaces();
            }
        });

    }

    public FriendFavPlacesFragment(String id) {
        friendId=id;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // friendId is read back only when there is saved state, so a fresh instance keeps the
        // value from the constructor.
        if (savedInstanceState != null) friendId = savedInstanceState.getString("friend_id");
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The "friend_id" key matches the read in onCreate, so a re-created fragment fetches the
        // same friend.
        outState.putString("friend_id", friendId);
    }

    public final void fetchFavPlaces() {
        MyUtils.checkConnection(getActivity());
        // friendId is the last path segment, so the server's answer is specific to that friend.
        String url = "https://www.travelapp.example/api/user/get-favourite-places/" + friendId;
        FavPlacesRequest favPlacesRequest = new FavPlacesRequest(url, new FavPlacesResponseListener(this), new FavPlacesErrorListener(this));
        // The first attempt gets a 30-second timeout and is retried once. With a multiplier of
        // 1.0, Volley adds the full 30 seconds to the timeout for the retry.
        favPlacesRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        // The application-wide queue runs the request, and its listeners later update this
        // fragment's fields.
        MyApplication.mRequestQue.add(favPlacesRequest);
    }
}
