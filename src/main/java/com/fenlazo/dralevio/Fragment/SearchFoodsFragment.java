/*
 * Fragment that searches foods for a keyword and lets the user rate a result. A keyword arrives
 * from three places: the activity's search box when the view is created, a pull-to-refresh, or a
 * "search_data4" broadcast. Each path clears the foods list and calls CountryPlaces, whose Volley
 * callbacks refill the list and notify the adapter. Tapping an item opens a rating dialog that
 * posts a PostMemoryReviewRequest. The broadcast receiver is registered only between onResume and
 * onPause.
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

import app.dralevio.callbacks.PostMemoryReviewRequest;
import app.dralevio.callbacks.SearchFoodsErrorListener;
import app.dralevio.callbacks.SearchFoodsResponseListener;

import text.EditTextUtils;

import java.util.ArrayList;
import java.util.Objects;

public class SearchFoodsFragment extends Fragment {

    public static final int DEFAULT_VALUE = 0;

    /**
     * The adapter, swipeRefreshLayout, noDataText and foods fields are public because
     * FoodsResponseListener and FoodsErrorListener update them directly.
     */
    public CountryPlacesAdapter adapter;
    public String searchText;
    public SwipeRefreshLayout swipeRefreshLayout;
    public TextView noDataText;
    public FirebaseAnalytics analytics;
    /**
     * The adapter holds this same list instance, so results are shown by changing it and calling
     * notifyDataSetChanged; assigning a new list would disconnect it from the adapter.
     */
    public ArrayList<MemoryAllData> foods;
    public RecyclerView recyclerView;
    public BroadcastReceiver receiver;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_foods, container, false);
        noDataText = (TextView) view.findViewById(R.id.noDataTv);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        // The list is created before the adapter so that the adapter receives this instance.
        foods = new ArrayList<>();
        recyclerView = view.findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The click callback gets the memory id as a string and opens a full-screen rating dialog
        // for it.
        adapter = new CountryPlacesAdapter(getContext(), foods, new OnItemClick() {
            @Override
            public void onClick(String id) {
                Dialog dialog = new Dialog(getContext());
                dialog.setCanceledOnTouchOutside(true);
                dialog.setContentView(R.layout.rating_dialog);
                ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                ImageView no = (ImageView) dialog.findViewById(R.id.no);
                AppCompatRatingBar ratingBar = dialog.findViewById(R.id.ratingBar2);

                yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // A rating of zero is refused with a toast, and no request is sent.
                        if (ratingBar.getRating() != 0.0F && (double)ratingBar.getRating() != 0.0D) {
                            // Integer.parseInt throws NumberFormatException for an id that is not
                            // numeric after trimming, and nothing here catches it.
                            int memoryId = Integer.parseInt(id.trim());
                            float rating = ratingBar.getRating();
                            // Post the chosen rating for this memory
                            MyUtils.showProgressDialog(getActivity(), false);
                            // The dialog is passed to both callbacks together with this fragment.
                            Request<String> request = new PostMemoryReviewRequest(
                                    new SearchFoodsResponseListener(SearchFoodsFragment.this, dialog),
                                    new SearchFoodsErrorListener(SearchFoodsFragment.this, dialog),
                                    memoryId, rating);
                            // Volley adds timeout × multiplier to the timeout after each failed
                            // try, so with a multiplier of 1.0 the single default retry waits 60 s
                            // after a 30 s first try.
                            request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1.0f));
                            MyApplication.mRequestQue.add(request);
                        } else {
                            Toast.makeText(getContext(), "Please give rate", Toast.LENGTH_SHORT).show();
                        }

                    }
                });
                no.setOnClickListener(new DismissClickListener(dialog));
                dialog.getWindow().setBackgroundDrawableResource(R.color.blacktrans);
                dialog.show();
                // The layout is set after show() so that the window fills the screen.
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        });
        recyclerView.setAdapter(adapter);
        // A broadcast replaces the current results: the list is cleared and notified before the
        // request goes out. A null "s_data" extra leaves the list empty and sends no request.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                searchText = intent.getStringExtra("s_data");
                foods.clear();
                adapter.notifyDataSetChanged();
                if (searchText != null) {
                    CountryPlaces(searchText);
                }
            }
        };
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // With an empty search box the refresh gesture only switches the spinner back off,
                // and no request is sent.
                if (!EditTextUtils.textEquals(SearchActivity.searchEditText, "")) {
                    swipeRefreshLayout.setRefreshing(true);
                    // The visible label is set to the trimmed text that is searched.
                    SearchActivity.searchTextView.setText(SearchActivity.searchEditText.getText().toString().trim());
                    foods.clear();
                    adapter.notifyDataSetChanged();
                    CountryPlaces(SearchActivity.searchEditText.getText().toString().trim());
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });

        // The first load runs only when the activity's search box already holds text. No notify is
        // needed because the adapter was just given an empty list.
        if (!EditTextUtils.textEquals(SearchActivity.searchEditText, "")) {
            swipeRefreshLayout.setRefreshing(true);
            SearchActivity.searchTextView.setText(SearchActivity.searchEditText.getText().toString().trim());
            foods.clear();
            CountryPlaces(SearchActivity.searchEditText.getText().toString().trim());

        }


        return view;
    }

    @Override
    @SuppressLint("UseRequireInsteadOfGet")
    public void onResume() {
        // The receiver listens for "search_data4" and is not exported, so only broadcasts from
        // this app reach it.
        ContextCompat.registerReceiver(Objects.requireNonNull(getActivity()), receiver, new IntentFilter("search_data4"), ContextCompat.RECEIVER_NOT_EXPORTED);
        super.onResume();
        try {
            analytics = FirebaseAnalytics.getInstance(getActivity());
            /***Firebase analytics Code***/
            String screenPath = "SearchFoodsScreen";
            String screenClass = "SearchFoodsFragment";
            MyUtils.FirebaseAnalyticsScreenView(analytics, screenPath, screenClass);
            // Analytics failures are caught so they cannot stop the fragment from resuming.
            MyUtils.FirebaseAnalyticsActionvent(analytics, screenPath);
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

    @SuppressLint("LongLogTag")
    public void CountryPlaces(String searchKeyData) {
        MyUtils.checkConnection(getContext());
        FoodsRequest request = new FoodsRequest(UrlPartsHelper.join("https://www.travelapp.example/api/user/new-main-search/", Uri.encode(searchKeyData), "?type=Food")
                , new FoodsResponseListener(SearchFoodsFragment.this), new FoodsErrorListener(SearchFoodsFragment.this));

        request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1.0f));
        // A newer search cancels the one still pending, so their results do not mix.
        request.setTag(this);
        // cancelAll runs before add, so it removes only older requests tagged with this fragment
        // and never the one just built.
        MyApplication.mRequestQue.cancelAll(this);
        MyApplication.mRequestQue.add(request);
    }

}
