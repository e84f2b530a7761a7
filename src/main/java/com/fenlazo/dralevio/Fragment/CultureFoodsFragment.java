/*
 * Runs a culture-type search against a remote API, shows the returned memories in a list, and lets
 * the user rate any of them. The search text comes from three places: a broadcast caught while the
 * fragment is resumed, SearchActivity's search field when the view is created, or a
 * pull-to-refresh. Each path clears the shared placesList. CountryPlaces then queues a tagged
 * Volley request: PlacesResponseListener appends parsed items to that list and notifies the
 * adapter, while PlacesErrorListener stops the refresh spinner. The listeners read the fragment's
 * public fields directly, so those fields must be set in onCreateView before any request is sent.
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

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Activity.SearchActivity;
import com.fenlazo.dralevio.Fragment.countryAlltab.CountryPlacesAdapter;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.fenlazo.dralevio.Utils.OnItemClick;

import app.dralevio.callbacks.MemoryReviewRequest;
import app.dralevio.callbacks.CultureFoodsErrorListener;
import app.dralevio.callbacks.CultureFoodsSearchResponseListener;
import text.EditTextUtils;

import java.util.ArrayList;
import java.util.Objects;

public class CultureFoodsFragment extends Fragment {

    public static final int defaultOffset = 0;
    public CountryPlacesAdapter adapter;
    /**
     * Backing list handed to the adapter. PlacesResponseListener only appends to it, so every
     * search path clears it first to make one query's results replace the last.
     */
    public ArrayList placesList;
    public RecyclerView recyclerView;
    public TextView noDataTextView;
    public FirebaseAnalytics firebaseAnalytics;

    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Last query taken from a broadcast; it is null when the broadcast carried no s_data extra.
     */
    public String searchQuery;
    /**
     * Created in onCreateView, registered in onResume and unregistered in onPause, so it only
     * receives broadcasts while the fragment is resumed.
     */
    public BroadcastReceiver searchReceiver;

    /**
     * Builds the GET request from the search text and queues it on the app-wide queue. Uri.encode
     * keeps spaces or symbols in the query from breaking the path; for example, "new york" is sent
     * as "new%20york".
     */
    @SuppressLint("LongLogTag")
    public void CountryPlaces(String searchData) {
        MyUtils.checkConnection(getContext());
        Request stringRequest = new PlacesStringRequest(UrlPartsHelper.join(
                "https://www.journeys.example/api/user/new-main-search/", Uri.encode(searchData), "?type=Culture"), new PlacesResponseListener(this), new PlacesErrorListener(this));
        // Starts with a 30-second timeout and allows one retry. Volley adds timeout times
        // multiplier on each retry, so with 1.0 the retry waits up to 60 seconds.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        // A newer search cancels the one still pending, so their results do not mix.
        stringRequest.setTag(this);
        MyApplication.mRequestQue.cancelAll(this);
        MyApplication.mRequestQue.add(stringRequest);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_culture_foods, container, false);
        //FindIds
        noDataTextView = view.findViewById(R.id.noDataTv);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        //initialize
        placesList = new ArrayList<>();
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Clicking an item opens a full-screen rating dialog for that item. The callback receives
        // only the item's id as a string.
        adapter = new CountryPlacesAdapter(getContext(), placesList, new OnItemClick() {
            @Override
            public void onClick(final String id) {
                final Dialog ratingDialog = new Dialog(getContext());
                ratingDialog.setCanceledOnTouchOutside(true);
                ratingDialog.setContentView(R.layout.rating_dialog);
                final ImageView yesTextView = ratingDialog.findViewById(R.id.yes);
                final ImageView noTextView = ratingDialog.findViewById(R.id.no);
                final AppCompatRatingBar ratingBar = ratingDialog.findViewById(R.id.ratingBar2);
                yesTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A rating of zero means no star was chosen, so a toast asks for one and
                        // nothing is sent.
                        if (ratingBar.getRating() == 0.0) {
                            Toast.makeText(getContext(), "Please give rate", Toast.LENGTH_SHORT).show();
                        } else if (ratingBar.getRating() != 0.0) {
                            // Send the chosen rating for the clicked memory
                            int memoryId = Integer.parseInt(id.trim());
                            float rating = ratingBar.getRating();
                            MyUtils.showProgressDialog(getActivity(), false);
                            // Both listeners receive the fragment and the rating dialog.
                            Request<String> request = new MemoryReviewRequest(new CultureFoodsSearchResponseListener(CultureFoodsFragment.this, ratingDialog),
                                    new CultureFoodsErrorListener(CultureFoodsFragment.this, ratingDialog), memoryId, rating);
                            // Uses the same 30-second, one-retry policy as the search request.
                            request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
                            MyApplication.mRequestQue.add(request);
                        }
                    }
                });
                // The other button only closes the dialog and sends nothing.
                noTextView.setOnClickListener(new DismissDialogListener(ratingDialog));
                ratingDialog.getWindow().setBackgroundDrawableResource(R.color.blacktrans);
                ratingDialog.show();
                // Stretches the window to fill the screen, over the background colour set before
                // show().
                ratingDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            }
        });
        recyclerView.setAdapter(adapter);
        // A query in the s_data extra clears the list and starts a new search. When the extra is
        // missing, the list is only emptied.
        searchReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                searchQuery = intent.getStringExtra("s_data");
                if (searchQuery != null) {
                    try {
                        placesList.clear();
                        adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    CountryPlaces(searchQuery);
                } else {
                    placesList.clear();
                    adapter.notifyDataSetChanged();
                }
            }
        };
        // A refresh reruns the search with the trimmed text of SearchActivity's field and copies
        // that text into searchTextView. When textEquals matches instead, the spinner is turned
        // off at once, so it never keeps spinning without a request behind it.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (!EditTextUtils.textEquals(SearchActivity.searchEditText, "")) {
                    swipeRefreshLayout.setRefreshing(true);
                    SearchActivity.searchTextView.setText(SearchActivity.searchEditText.getText().toString().trim());
                    placesList.clear();
                    adapter.notifyDataSetChanged();
                    CountryPlaces(SearchActivity.searchEditText.getText().toString().trim());
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
        // Searches straight away on view creation, using the same condition and text as a refresh.
        // The adapter is not notified here because the list was only just created empty.
        if (!EditTextUtils.textEquals(SearchActivity.searchEditText, "")) {
            swipeRefreshLayout.setRefreshing(true);
            SearchActivity.searchTextView.setText(SearchActivity.searchEditText.getText().toString().trim());
            placesList.clear();
            CountryPlaces(SearchActivity.searchEditText.getText().toString().trim());
        }
        return view;
    }

    @SuppressLint("UseRequireInsteadOfGet")
    @Override
    public void onResume() {
        // Registered before super.onResume() and with RECEIVER_NOT_EXPORTED, so it accepts only
        // broadcasts sent from within this app. requireNonNull makes a fragment with no activity
        // fail here.
        ContextCompat.registerReceiver(Objects.requireNonNull(getActivity()), searchReceiver, new IntentFilter("search_data5"), ContextCompat.RECEIVER_NOT_EXPORTED);
        super.onResume();
        // Analytics errors are caught and printed, so they cannot stop the screen from resuming.
        try {
            firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
            MyUtils.FirebaseAnalyticsScreenView(firebaseAnalytics, "SearchCultureScreen", "CultureFoodsFragment");
            MyUtils.FirebaseAnalyticsActionvent(firebaseAnalytics, "SearchCultureScreen");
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
