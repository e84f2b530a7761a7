/*
 * Search results screen for festivals: it lists matches and lets the user rate one from a dialog.
 * A search starts in three ways: from the activity's search field when the view is made, on swipe
 * refresh, or when a "search_data7" broadcast brings a query. Each path empties items and calls
 * CountryPlaces, whose request listeners refill items and notify the adapter. The receiver is
 * registered in onResume and removed in onPause, so broadcasts arrive only while the screen is
 * resumed. A rating goes out as a separate request built from the tapped item's id.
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

import app.dralevio.callbacks.PostMemoryReviewFestivalsRequest;
import app.dralevio.callbacks.SearchFestivalsErrorListener;
import app.dralevio.callbacks.SearchFestivalsResponseListener;

import text.EditTextUtils;

import com.android.volley.DefaultRetryPolicy;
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

public class SearchFestivalsFragment extends Fragment {


    public static final int DEFAULT_INDEX = 0;
    public TextView noDataView;
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView recyclerView;
    /**
     * Shared with the adapter and filled by FestivalsResponseListener; it must be cleared before
     * each search because the listener only appends.
     */
    public ArrayList<MemoryAllData> items;
    public CountryPlacesAdapter adapter;
    public String searchQuery;
    public BroadcastReceiver searchDataReceiver;
    public FirebaseAnalytics firebaseAnalytics;


    @SuppressLint("LongLogTag")
    public void CountryPlaces(String query) {
        MyUtils.checkConnection(getContext());

        String url = UrlPartsHelper.join("https://www.journeys.example/api/user/new-main-search/", Uri.encode(query), "?type=Festivals");

        FestivalsRequest request = new FestivalsRequest(
                url,
                new FestivalsResponseListener(this),
                new FestivalsErrorListener(this)
        );

        // Each attempt waits up to 30000 ms, with Volley's default retry count and backoff.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // A newer search cancels the one still pending, so their results do not mix.
        request.setTag(this);
        MyApplication.mRequestQue.cancelAll(this);
        MyApplication.mRequestQue.add(request);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_search_festivals, container, false);

        noDataView = view.findViewById(R.id.noDataTv);
        swipeRefresh = view.findViewById(R.id.swipeRefreshLayout);

        items = new ArrayList<>();
        recyclerView = view.findViewById(R.id.recyclerView);
        LinearLayoutManager llm = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

        recyclerView.setLayoutManager(llm);
        // Tapping a result opens a full-screen rating dialog for that item's id.
        adapter = new CountryPlacesAdapter(getContext(), items, new OnItemClick() {
            @Override
            public void onClick(String itemId) {

                final Dialog ratingDialog = new Dialog(getContext());
                ratingDialog.setCanceledOnTouchOutside(true);
                ratingDialog.setContentView(R.layout.rating_dialog);
                ImageView yesbt;
                ImageView nobt;
                final AppCompatRatingBar ratingBar;

                yesbt=ratingDialog.findViewById(R.id.yes);
                nobt=ratingDialog.findViewById(R.id.no);
                ratingBar=ratingDialog.findViewById(R.id.ratingBar2);

                yesbt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // A zero rating only shows a toast; nothing is sent and the dialog stays
                        // open.
                        if (ratingBar.getRating() == 0 || ratingBar.getRating() == 0 ) {

                            Toast.makeText(getContext(), "Please give rate", Toast.LENGTH_SHORT).show();

                        } else {
                            // itemId is trimmed and then parsed, so " 42 " becomes 42; a
                            // non-numeric id throws NumberFormatException.
                            int memoryId = Integer.parseInt(itemId.trim());
                            float ratingValue = ratingBar.getRating();

                            // The progress dialog opens before the request is queued; both
                            // listeners receive this fragment and the rating dialog.
                            MyUtils.showProgressDialog(getActivity(), false);

                            PostMemoryReviewFestivalsRequest request = new PostMemoryReviewFestivalsRequest(
                                    new SearchFestivalsResponseListener(SearchFestivalsFragment.this, ratingDialog),
                                    new SearchFestivalsErrorListener(SearchFestivalsFragment.this, ratingDialog),
                                    memoryId,
                                    ratingValue
                            );

                            // Same 30000 ms timeout and default retries as the search request.
                            request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

                            MyApplication.mRequestQue.add(request);
                        }
                    }
                });


                // The no button only closes the dialog; nothing is sent.
                nobt.setOnClickListener(new DismissDialogListener(ratingDialog));

                ratingDialog.getWindow().setBackgroundDrawableResource(R.color.blacktrans);
                ratingDialog.show();
                // The window size is set after show, so the dialog covers the whole screen over
                // its translucent background.
                ratingDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);

            }
        });
        recyclerView.setAdapter(adapter);

        // The receiver is created here but registered only in onResume, so it already exists
        // before the first registration.
        searchDataReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                searchQuery = intent.getStringExtra("s_data");

                // The list is emptied and redrawn before the null check, so a broadcast without
                // "s_data" just clears the results.
                items.clear();
                adapter.notifyDataSetChanged();
                if (searchQuery != null) {

                    CountryPlaces(searchQuery);

                }

            }
        };


        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Refresh runs only when the activity's search field is not empty; otherwise the
                // spinner stops at once so it does not hang.
                if (!EditTextUtils.textEquals(SearchActivity.searchEditText, "")) {

                    swipeRefresh.setRefreshing(true);
                    // The trimmed text is copied into SearchActivity.searchTextView and then used
                    // as the query.
                    SearchActivity.searchTextView.setText(SearchActivity.searchEditText.getText().toString().trim());
                    items.clear();
                    adapter.notifyDataSetChanged();
                    CountryPlaces(SearchActivity.searchEditText.getText().toString().trim());
                } else {
                    swipeRefresh.setRefreshing(false);
                }
            }
        });


        // Same first search as refresh, but no notify is needed because items was just created
        // empty and the adapter has shown nothing yet.
        if (!EditTextUtils.textEquals(SearchActivity.searchEditText, "")) {

            swipeRefresh.setRefreshing(true);
            SearchActivity.searchTextView.setText(SearchActivity.searchEditText.getText().toString().trim());
            items.clear();
            CountryPlaces(SearchActivity.searchEditText.getText().toString().trim());
        }

        return view;
    }

    @SuppressLint("UseRequireInsteadOfGet")
    @Override
    public void onResume() {
        // Registered before super.onResume with RECEIVER_NOT_EXPORTED, so only broadcasts from
        // this app reach it; requireNonNull fails fast if the fragment has no activity.
        ContextCompat.registerReceiver(Objects.requireNonNull(getActivity()), searchDataReceiver, new IntentFilter("search_data7"), ContextCompat.RECEIVER_NOT_EXPORTED);
        super.onResume();

        // Analytics errors are printed and caught so they cannot break the resume.
        try {


            firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());

            MyUtils.FirebaseAnalyticsScreenView(
                    firebaseAnalytics,
                    "SearchFestivalsScreen",
                    "SearchFestivalsFragment"
            );

            MyUtils.FirebaseAnalyticsActionvent(
                    firebaseAnalytics,
                    "SearchFestivalsScreen"
            );

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so a resume does not register it twice.
        requireActivity().unregisterReceiver(searchDataReceiver);
    }


}
