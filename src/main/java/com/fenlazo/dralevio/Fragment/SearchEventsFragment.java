/*
 * Shows event search results in a list and lets the user rate an event. A search runs when the
 * view is created with text already in SearchActivity's search field, on swipe to refresh, and
 * when a "search_data6" broadcast arrives while the fragment is resumed. Each trigger clears
 * eventList and goes through CountryPlaces, whose listeners append to that list, which the adapter
 * shares. Tapping an item opens a full-screen rating dialog that posts the chosen rating for that
 * item's id. The receiver is registered in onResume and unregistered in onPause, so broadcasts are
 * handled only between the two.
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

import app.dralevio.callbacks.SearchEventsErrorListener;
import app.dralevio.callbacks.SearchEventsResponseListener;
import app.dralevio.callbacks.PostMemoryReviewEventsRequest;

import text.EditTextUtils;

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

import java.util.ArrayList;
import java.util.Objects;

public class SearchEventsFragment extends Fragment {

    /**
     * Owned here, passed by reference to the adapter and filled by EventsResponseListener; it must
     * be cleared before each search because results are appended.
     */
    public ArrayList<MemoryAllData> eventList;
    public CountryPlacesAdapter adapter;
    public RecyclerView recyclerView;
    public String searchQuery;
    public BroadcastReceiver receiver;
    public SwipeRefreshLayout swipeRefreshLayout;
    public TextView noDataText;
    public FirebaseAnalytics analytics;

    public static final int DEFAULT_POSITION = 0;

    @SuppressLint("LongLogTag")
    public void CountryPlaces(final String searchStr) {
        MyUtils.checkConnection(getContext());

        final String url = "https://www.journeys.example/api/user/new-main-search/" + Uri.encode(searchStr)+"?type=Event";
        EventsSearchRequest request = new EventsSearchRequest(url, new EventsResponseListener(this), new EventsErrorListener(this));
        // Each attempt may wait 30000 ms, after which Volley's default retry count and backoff
        // multiplier apply.
        request.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // A newer search cancels the one still pending, so their results do not mix.
        request.setTag(this);
        MyApplication.mRequestQue.cancelAll(this);
        MyApplication.mRequestQue.add(request);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_events, container, false);

        noDataText = view.findViewById(R.id.noDataTv);

        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        eventList = new ArrayList<>();
        recyclerView = view.findViewById(R.id.recyclerView);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter calls back with the tapped item's id as a string, and each tap builds a new
        // dialog.
        adapter = new CountryPlacesAdapter(getContext(), eventList, new OnItemClick() {
            @Override
            public void onClick(final String eventId) {
                final Dialog ratingDialog = new Dialog(getContext());
                // A tap outside the dialog closes it without sending anything.
                ratingDialog.setCanceledOnTouchOutside(true);
                ratingDialog.setContentView(R.layout.rating_dialog);
                ImageView yesButton = ratingDialog.findViewById(R.id.yes);
                ImageView noButton = ratingDialog.findViewById(R.id.no);
                final AppCompatRatingBar ratingBar = ratingDialog.findViewById(R.id.ratingBar2);

                yesButton.setOnClickListener(v -> {
                    // A zero rating keeps the dialog open with a toast and sends nothing.
                    if (ratingBar.getRating() == 0 || 0.0f == ratingBar.getRating()) {
                        Toast.makeText(getContext(), "Please give rate", Toast.LENGTH_SHORT).show();
                    } else {
                        // The id is trimmed before parsing; a non-numeric id throws
                        // NumberFormatException out of this click handler.
                        int memory_id = Integer.parseInt(eventId.trim());
                        float rating = ratingBar.getRating();
                        // The progress dialog is shown before the request is queued, and the
                        // review request's listeners receive both the fragment and ratingDialog.
                        MyUtils.showProgressDialog(getActivity(), false);
                        Request<String> request = new PostMemoryReviewEventsRequest(
                                new SearchEventsResponseListener(SearchEventsFragment.this, ratingDialog),
                                new SearchEventsErrorListener(SearchEventsFragment.this, ratingDialog),
                                memory_id, rating);
                        request.setRetryPolicy(new DefaultRetryPolicy(
                                30000,
                                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                        MyApplication.mRequestQue.add(request);
                    }
                });

                // The no button only dismisses the dialog; nothing is sent.
                noButton.setOnClickListener(new DismissDialogListener(ratingDialog));

                // The background is set before show() and the size after it, so the shown window
                // covers the whole screen.
                ratingDialog.getWindow().setBackgroundDrawableResource(R.color.blacktrans);
                ratingDialog.show();
                ratingDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        });
        recyclerView.setAdapter(adapter);

        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A broadcast without "s_data" still clears the list and refreshes the adapter,
                // but it starts no search.
                searchQuery = intent.getStringExtra("s_data");
                eventList.clear();
                adapter.notifyDataSetChanged();
                if (searchQuery != null) {

                    /********************************* Search Events  **************************************/

                    CountryPlaces(searchQuery);
                }
            }
        };

        /******************************************** Swipe Refresh Layout  ************************************/
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // With an empty search field the refresh spinner stops at once and the current list
            // stays.
            if (!EditTextUtils.textEquals(SearchActivity.searchEditText, "")) {
                swipeRefreshLayout.setRefreshing(true);
                // The trimmed query is mirrored into SearchActivity.searchTextView and is also the
                // text that gets searched.
                SearchActivity.searchTextView.setText(SearchActivity.searchEditText.getText().toString().trim());
                eventList.clear();
                adapter.notifyDataSetChanged();

                /********************************* Search Events  **************************************/
                CountryPlaces(SearchActivity.searchEditText.getText().toString().trim());
            } else {
                swipeRefreshLayout.setRefreshing(false);
            }
        });


        /****************************************** When Come From Search Screen  *******************************************/
        if (!EditTextUtils.textEquals(SearchActivity.searchEditText, "")) {
            // The list was just created empty, so no adapter notification is needed before the
            // search.
            swipeRefreshLayout.setRefreshing(true);
            SearchActivity.searchTextView.setText(SearchActivity.searchEditText.getText().toString().trim());
            eventList.clear();
            /********************************* Search Events  **************************************/
            CountryPlaces(SearchActivity.searchEditText.getText().toString().trim());
        }

        return view;
    }

    @SuppressLint("UseRequireInsteadOfGet")
    @Override
    public void onResume() {

        // RECEIVER_NOT_EXPORTED limits the receiver to broadcasts from this app; it is registered
        // before super.onResume().
        ContextCompat.registerReceiver(Objects.requireNonNull(getActivity()), receiver, new IntentFilter("search_data6"), ContextCompat.RECEIVER_NOT_EXPORTED);
        super.onResume();

        // Analytics errors are printed and swallowed, so they cannot stop the resume.
        try {
            /********************************** Firebase Analytics Reporting *******************/
            analytics = FirebaseAnalytics.getInstance(getActivity());
            MyUtils.FirebaseAnalyticsScreenView(analytics, "SearchEventsScreen", "SearchEventsFragment");
            MyUtils.FirebaseAnalyticsActionvent(analytics, "SearchEventsScreen");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so a resume does not register it twice.
        requireActivity().unregisterReceiver(receiver);
    }

}
