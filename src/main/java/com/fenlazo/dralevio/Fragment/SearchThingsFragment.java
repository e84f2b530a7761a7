/*
 * Screen that lists 'Things to do' search results and lets the user rate an item. A search runs
 * when the view is created, on pull-to-refresh, and when a broadcast carries a new query. Each of
 * these clears the shared list and then calls CountryPlaces, whose response listener refills that
 * same list. The search text is read from static views of the search activity. The receiver is
 * created in onCreateView, registered in onResume and unregistered in onPause.
 */
package com.fenlazo.dralevio.Fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.UrlPartsHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.dralevio.callbacks.SearchMemoryReviewRequest;
import app.dralevio.callbacks.SearchThingsErrorListener;
import app.dralevio.callbacks.SearchThingsResponseListener;

import com.android.volley.DefaultRetryPolicy;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Activity.SearchActivity;
import com.fenlazo.dralevio.Fragment.countryAlltab.CountryPlacesAdapter;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.fenlazo.dralevio.Utils.OnItemClick;

import java.util.ArrayList;
import java.util.Objects;

import text.EditTextUtils;

public class SearchThingsFragment extends Fragment {



    public TextView noDataTextView;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;

    /**
     * The same list object is given to the adapter and appended to by PlacesResponseListener4, so
     * each change must be followed by a notify on the adapter.
     */
    public ArrayList placesList;
    /**
     * Built in onCreateView. onResume registers it, which relies on the view having been created
     * first.
     */
    public BroadcastReceiver searchDataReceiver;

    public CountryPlacesAdapter adapter;
    /**
     * Last query taken from the broadcast. It is null when the broadcast carried no 's_data'
     * extra.
     */
    public String searchQuery;
    public static final int INITIAL_VALUE = 0;
    public FirebaseAnalytics firebaseAnalytics;

    public SearchThingsFragment() {
        // Required empty public constructor
    }


    @SuppressLint("UseRequireInsteadOfGet")
    @Override
    public void onResume() {
        // Not exported, so only broadcasts from within this app with the 'search_data8' action
        // reach the receiver.
        ContextCompat.registerReceiver(Objects.requireNonNull(getActivity()), searchDataReceiver, new IntentFilter("search_data8"), ContextCompat.RECEIVER_NOT_EXPORTED);

        super.onResume();

        // Analytics failures are logged and ignored, so they cannot stop the screen from resuming.
        try {

            firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());

            MyUtils.FirebaseAnalyticsScreenView(firebaseAnalytics, "SearchThingsScreen", "SearchThingsFragment");

            MyUtils.FirebaseAnalyticsActionvent(firebaseAnalytics, "SearchThingsScreen");
        }catch (Exception e){

            e.printStackTrace();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so a resume does not register it twice.
        requireActivity().unregisterReceiver(searchDataReceiver);
    }


    @SuppressLint("LongLogTag")
    public void CountryPlaces(String sendData) {

        MyUtils.checkConnection(getContext());
        // Only the query is URL-encoded; the result type is fixed to things to do.
        String url = UrlPartsHelper.join("https://www.travelapp.example/api/user/new-main-search/", Uri.encode(sendData), "?type=Things to do");
        SearchPlacesRequest jsonObjectRequest = new SearchPlacesRequest(url, new PlacesResponseListener4(this), new PlacesErrorListener5(this));
        // Allows 30 seconds per attempt and keeps Volley's default retry count and backoff.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // A newer search cancels the one still pending, so their results do not mix.
        jsonObjectRequest.setTag(this);
        MyApplication.mRequestQue.cancelAll(this);
        MyApplication.mRequestQue.add(jsonObjectRequest);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_search_things, container, false);

        noDataTextView = view.findViewById(R.id.noDataTv);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);

        // Created here and handed to the adapter below, so it exists before any search or
        // broadcast touches it.
        placesList = new ArrayList();
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);


        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // The click callback receives the tapped item's id as a string.
        adapter = new CountryPlacesAdapter(getContext(), placesList, new OnItemClick() {
            @Override
            public void onClick(String id) {
                final Dialog dialog = new Dialog(getContext());
                dialog.setCanceledOnTouchOutside(true);
                dialog.setContentView(R.layout.rating_dialog);
                final ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                final ImageView no = (ImageView) dialog.findViewById(R.id.no);
                final AppCompatRatingBar ratingBar = (AppCompatRatingBar) dialog.findViewById(R.id.ratingBar2);
                yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A rating of zero means no star was picked, so a toast asks for one and
                        // nothing is sent.
                        if (ratingBar.getRating() == 0 || ratingBar.getRating() == 0.0) {
                            Toast.makeText(getContext(), "Please give rate", Toast.LENGTH_SHORT).show();
                        } else {

                            // The id must be a numeric string. Surrounding whitespace is trimmed,
                            // and a non-numeric id throws NumberFormatException.
                            int memoryId = Integer.parseInt(id.trim());
                            float rating = ratingBar.getRating();
                            // The progress dialog is shown before the request is queued. Both
                            // listeners get this fragment and the rating dialog.
                            MyUtils.showProgressDialog(getActivity(), false);
                            SearchMemoryReviewRequest jsonObjectRequest = new SearchMemoryReviewRequest(new SearchThingsResponseListener(SearchThingsFragment.this,dialog), new SearchThingsErrorListener(SearchThingsFragment.this, dialog), memoryId, rating);

                            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                            // This request has no tag, so the cancelAll in CountryPlaces does not
                            // cancel a pending rating.
                            MyApplication.mRequestQue.add(jsonObjectRequest);
                        }
                    }
                });

                no.setOnClickListener(new DismissDialogListener(dialog));

                // The window gets the blacktrans background and is stretched to fill the screen.
                dialog.getWindow().setBackgroundDrawableResource(R.color.blacktrans);
                dialog.show();
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);


            }
        });

        recyclerView.setAdapter(adapter);

        searchDataReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                searchQuery = intent.getStringExtra("s_data");
                // The list is cleared and redrawn even when no query came, which leaves the screen
                // empty.
                placesList.clear();
                adapter.notifyDataSetChanged();
                if (null != searchQuery) {
                    CountryPlaces(searchQuery);
                }
            }
        };


        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {


                // Searches only when the shared search box is not empty. Otherwise the refresh
                // gesture only stops the spinner.
                if(!EditTextUtils.textEquals(SearchActivity.searchEditText,"")){

                    swipeRefreshLayout.setRefreshing(true);
                    // Copies the trimmed query into the activity's search label before searching.
                    SearchActivity.searchTextView.setText(SearchActivity.searchEditText.getText().toString().trim());
                    placesList.clear();
                    adapter.notifyDataSetChanged();
                    CountryPlaces(SearchActivity.searchEditText.getText().toString().trim());


                } else {
                    swipeRefreshLayout.setRefreshing(false);
                }



            }
        });


        // Runs the initial load with the same empty check as refresh. No notify is needed because
        // the adapter was just created over the empty list.
        if(!EditTextUtils.textEquals(SearchActivity.searchEditText,"")){

            swipeRefreshLayout.setRefreshing(true);
            SearchActivity.searchTextView.setText(SearchActivity.searchEditText.getText().toString().trim());
            placesList.clear();
            CountryPlaces(SearchActivity.searchEditText.getText().toString().trim());


        }


        return view;
    }

}
