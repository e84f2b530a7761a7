/*
 * Shows Places search results in a RecyclerView and lets the user rate a listed memory through a
 * dialog. A search starts on view creation when SearchActivity.searchEditText holds text, on
 * pull-to-refresh, or when a "search_data3" broadcast arrives. Each path clears places and calls
 * CountryPlaces, whose tagged request cancels any earlier pending one. PlacesResponseListener3
 * then appends parsed items and notifies the adapter, while PlacesErrorListener4 stops the
 * spinner. The receiver is registered in onResume and removed in onPause, so broadcasts reach it
 * only while the fragment is resumed.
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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Activity.SearchActivity;
import com.fenlazo.dralevio.Fragment.countryAlltab.CountryPlacesAdapter;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.MemoryAllData;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.fenlazo.dralevio.Utils.OnItemClick;

import app.dralevio.callbacks.MemoryReviewRequest2;
import app.dralevio.callbacks.SearchPlacesNewErrorListener;
import app.dralevio.callbacks.SearchPlacesNewResponseListener;

import text.EditTextUtils;

import java.util.ArrayList;
import java.util.Objects;

public class SearchPlacesFragmentNew extends Fragment {

    public RecyclerView recyclerView;
    public CountryPlacesAdapter adapter;
    /**
     * Created once in onCreateView and handed to the adapter. After that it is only cleared and
     * appended to, never reassigned, and the response listener does the appending.
     */
    public ArrayList<MemoryAllData> places;
    public SwipeRefreshLayout swipeRefreshLayout;
    public BroadcastReceiver searchReceiver;
    /**
     * Last value of the "s_data" extra; null when a broadcast carried none.
     */
    public String searchData;


    public static final int DEFAULT_INDEX = 0;
    public FirebaseAnalytics firebaseAnalytics;
    public TextView noDataText;

    public SearchPlacesFragmentNew() {
    }

    /**
     * Starts one Places search for the given text. Callers clear places beforehand because the
     * response listener only appends.
     */
    @SuppressLint("LongLogTag")
    public void CountryPlaces(String search) {

        MyUtils.checkConnection(getContext());
        // Uri.encode percent-encodes the term, so "new york" becomes "new%20york" and a slash in
        // it cannot add a path segment.
        String URLBuilder = UrlPartsHelper.join("https://www.travelapp.example/api/user/new-main-search/", Uri.encode(search), "?type=Places");

        PlacesRequest request = new PlacesRequest(URLBuilder,new PlacesResponseListener3(SearchPlacesFragmentNew.this),new PlacesErrorListener4(SearchPlacesFragmentNew.this));

        // Each attempt may wait 30 seconds, with Volley's default retry count and backoff.
        request.setRetryPolicy(new DefaultRetryPolicy(
                30000,DefaultRetryPolicy.DEFAULT_MAX_RETRIES,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // A newer search cancels the one still pending, so their results do not mix.
        request.setTag(this);
        // Cancel comes before add: the new request carries the same tag and would otherwise be
        // cancelled as well.
        MyApplication.mRequestQue.cancelAll(this);
        MyApplication.mRequestQue.add(request);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_places_new, container, false);

        noDataText = view.findViewById(R.id.noDataTv);

        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);

        // Created before the adapter so the adapter is built over this list.
        places = new ArrayList<>();
        recyclerView = view.findViewById(R.id.recyclerView);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        // The click hands over the item id as text and opens a rating dialog for that memory.
        adapter = new CountryPlacesAdapter(getContext(), places, new OnItemClick() {
            @Override
            public void onClick(String id) {
                final Dialog ratingDialog = new Dialog(getContext());
                // A tap outside closes the dialog without sending anything.
                ratingDialog.setCanceledOnTouchOutside(true);
                ratingDialog.setContentView(R.layout.rating_dialog);
                ImageView yes = (ImageView) ratingDialog.findViewById(R.id.yes);
                ImageView no = (ImageView) ratingDialog.findViewById(R.id.no);
                AppCompatRatingBar ratingBar = ratingDialog.findViewById(R.id.ratingBar2);

                yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A rating of zero is refused with a toast, and no request is sent.
                        if (ratingBar.getRating() == 0 || ratingBar.getRating() == 0.0) {
                            Toast.makeText(getContext(), "Please give rate", Toast.LENGTH_SHORT).show();
                        } else {
                            // Send the chosen rating for this memory
                            int memoryId = Integer.parseInt(id.trim());
                            // The id must parse as an integer once trimmed, since parseInt throws
                            // otherwise.
                            float rating = ratingBar.getRating();
                            // MyUtils.showProgressDialog is called before the request is queued.
                            // The response and error listeners receive both this fragment and the
                            // rating dialog.
                            MyUtils.showProgressDialog(getActivity(), false);
                            Request<String> request = new MemoryReviewRequest2(
                                    new SearchPlacesNewResponseListener(SearchPlacesFragmentNew.this, ratingDialog),
                                    new SearchPlacesNewErrorListener(SearchPlacesFragmentNew.this, ratingDialog),
                                    memoryId, rating);
                            request.setRetryPolicy(new DefaultRetryPolicy(
                                    30000,DefaultRetryPolicy.DEFAULT_MAX_RETRIES,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                            // This rating request has no tag, so a later cancelAll(this) in
                            // CountryPlaces leaves it running.
                            MyApplication.mRequestQue.add(request);
                        }
                    }
                });
                // The no button only dismisses, dropping the chosen rating.
                no.setOnClickListener(new DismissDialogListener(ratingDialog));
                ratingDialog.getWindow().setBackgroundDrawableResource(R.color.blacktrans);
                ratingDialog.show();
                ratingDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        });

        recyclerView.setAdapter(adapter);
        // Each broadcast replaces the current results with a search for its "s_data" text.
        searchReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                searchData = intent.getStringExtra("s_data");
                // The adapter is notified at once, so the old results leave the screen before
                // the response listener adds the new ones.
                places.clear();
                adapter.notifyDataSetChanged();
                // Without the extra, the list stays cleared and no request is made.
                if (searchData != null) {
                    CountryPlaces(searchData);
                }
            }
        };


        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // An empty search box leaves the list as it is and stops the spinner.
                if (EditTextUtils.textEquals(SearchActivity.searchEditText, "")) {
                    swipeRefreshLayout.setRefreshing(false);
                } else {
                    swipeRefreshLayout.setRefreshing(true);
                    // The trimmed text is both shown in searchTextView and searched, so "  rome "
                    // is displayed and sent as "rome".
                    SearchActivity.searchTextView.setText(SearchActivity.searchEditText.getText().toString().trim());
                    places.clear();
                    adapter.notifyDataSetChanged();
                    CountryPlaces(SearchActivity.searchEditText.getText().toString().trim());
                }
            }
        });

        // On creation, an empty search box starts nothing and leaves the list empty.
        if (EditTextUtils.textEquals(SearchActivity.searchEditText, "")) {

        } else {
            swipeRefreshLayout.setRefreshing(true);
            SearchActivity.searchTextView.setText(SearchActivity.searchEditText.getText().toString().trim());
            // places was created empty above and the adapter was built over it, so no notify is
            // needed here.
            places.clear();
            CountryPlaces(SearchActivity.searchEditText.getText().toString().trim());
        }

        return view;
    }


    @Override
    public void onResume() {
        // RECEIVER_NOT_EXPORTED lets only broadcasts sent within this app reach the receiver.
        ContextCompat.registerReceiver(Objects.requireNonNull(getActivity()), searchReceiver, new IntentFilter("search_data3"), ContextCompat.RECEIVER_NOT_EXPORTED);
        super.onResume();

        try {
            // Analytics failures are caught and logged so they cannot stop the fragment from
            // resuming.
            firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
            MyUtils.FirebaseAnalyticsScreenView(firebaseAnalytics, "SearchPlacesScreen", "SearchPlacesFragmentNew");
            MyUtils.FirebaseAnalyticsActionvent(firebaseAnalytics, "SearchPlacesScreen");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so a resume does not register it twice.
        requireActivity().unregisterReceiver(searchReceiver);
    }
}
