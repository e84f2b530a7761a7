/*
 * Shows one country's memories as a vertical, paged list and lets the user rate an item in a
 * dialog. The list is fetched with type=Food through Volley. onCreateView resets the paging state,
 * asks for page 1 and attaches an adapter over the memories list. MemoryResponseListener appends
 * each page it parses to that same list. A scroll listener asks for the next page once the last
 * row shows, and countryCode is kept across recreation through the saved-instance Bundle.
 */
package com.fenlazo.dralevio.Fragment.countryAlltab;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.media.StringBuilderHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.MemoryAllData;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.fenlazo.dralevio.Utils.OnItemClick;

import app.network.requests.FoodErrorListener;
import app.network.requests.FoodSuccessListener;
import app.network.requests.PostFoodReviewRequest;
import util.UrlBuilder;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class CountryFoodTabFragment extends Fragment {
    /**
     * Null when built through the no-arg constructor until onCreate restores it from saved state;
     * it is sent as the country_code query value.
     */
    public String countryCode;
    /**
     * Created in onCreateView and shared by reference with the adapter and MemoryResponseListener,
     * which appends to it, so it must not be replaced while the adapter holds it.
     */
    public ArrayList<MemoryAllData> memories;
    /**
     * Number of the last page requested; the scroll listener increments it before each request.
     */
    public int page = 1;
    /**
     * Size of memories when the last next-page request was sent, with -1 meaning none yet. For
     * example, with 10 items the first scroll to the end records 10 and asks for page 2. Later
     * scroll events at 10 items send nothing until a response grows the list. A page that adds
     * nothing leaves the size at 10, so paging stops there.
     */
    private int lastRequestedSize = -1;
    public CountryPlacesAdapter adapter;
    public RecyclerView recyclerView;

    /**
     * Android recreates fragments through the no-arg constructor, so the code then starts as null
     * and is filled from the saved Bundle in onCreate.
     */
    public CountryFoodTabFragment() {
        this(null);
    }

    public CountryFoodTabFragment(String code) {
        this.countryCode = code;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, a recreated fragment would query with a null country code; the key must
        // match the one written in onSaveInstanceState.
        if (savedInstanceState != null) countryCode = savedInstanceState.getString("country_code");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("country_code", countryCode);
    }

    /**
     * Sends a GET for one page of this country's memories; the parsed result is appended by
     * MemoryResponseListener and errors go to MemoryErrorListener.
     */
    public void CountryCulture(int page) {
        MyUtils.checkConnection(getContext());
        Request request =
                new MemoryStringRequest(UrlBuilder.build(StringBuilderHelper.startWith("https://www.journeys.example/api/user/hastag-memory?type=Food&country_code="),
                        countryCode, "&page=", page),
                        new MemoryResponseListener(this), new MemoryErrorListener(this));

        // 30 s timeout with Volley's default retry count; a backoff multiplier of 1.0 keeps each
        // retry's timeout at 30 s instead of growing it.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1.0f));
        MyApplication.mRequestQue.add(request);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_country_culture_tab, container, false);
        // Resetting list, page and guard here makes a recreated view start again from page 1 with
        // no stale rows.
        memories = new ArrayList<MemoryAllData>();
        page = 1;
        lastRequestedSize = -1;
        recyclerView = (RecyclerView) view.findViewById(R.id.place_recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Called before the adapter exists, which is fine because Volley delivers responses on the
        // main thread after this method has returned.
        CountryCulture(1);
        adapter = new CountryPlacesAdapter(getContext(), memories, new OnItemClick() {
            @Override
            public void onClick(String memoryId) {
                // A new dialog is built per click and bound to the clicked memory's id.
                final Dialog ratingDialog = new Dialog(getContext());
                ratingDialog.setCanceledOnTouchOutside(true);
                ratingDialog.setContentView(R.layout.rating_dialog);
                ImageView yes = ratingDialog.findViewById(R.id.yes);
                ImageView no = ratingDialog.findViewById(R.id.no);
                final AppCompatRatingBar ratingBar = ratingDialog.findViewById(R.id.ratingBar2);
                yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A rating equal to NONE (0 stars) counts as unrated: a toast is shown and
                        // the dialog stays open.
                        if (ratingBar.getRating() == NONE || ratingBar.getRating() == NONE) {
                            Toast.makeText(getContext(), "Please give rate", Toast.LENGTH_SHORT).show();
                        } else {
                            // The id must be numeric after trimming; otherwise parseInt throws
                            // NumberFormatException and no request is sent.
                            int parsedMemoryId = Integer.parseInt(memoryId.trim());
                            float rating = ratingBar.getRating();
                            MyUtils.showProgressDialog(getActivity(), false);
                            // Both listeners receive the dialog and this fragment, so the result
                            // handling can reach them once the request finishes.
                            Request<String> request = new PostFoodReviewRequest(
                                    new FoodSuccessListener(CountryFoodTabFragment.this, ratingDialog),
                                    new FoodErrorListener(CountryFoodTabFragment.this, ratingDialog),
                                    parsedMemoryId, rating);
                            request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1.0f));
                            MyApplication.mRequestQue.add(request);
                        }
                    }
                });
                // The no button closes the dialog without sending anything.
                no.setOnClickListener(new DismissDialogClickListener(ratingDialog));
                ratingDialog.getWindow().setBackgroundDrawableResource(R.color.blacktrans);

                ratingDialog.show();
                // Applied once the dialog is showing
                // so it fills the screen over the translucent background.
                ratingDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                // Asks only when the last row is visible and the list has changed size since the
                // previous request.
                if (MyUtils.isLastItemDisplaying(recyclerView) && memories.size() != lastRequestedSize) {
                    lastRequestedSize = memories.size();
                    // Pre-increment advances page before the request, so the first scroll asks for
                    // page 2.
                    CountryCulture(++page);
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        return view;
    }

    public static final int NONE = 0;

    @Override
    public void onResume() {
        super.onResume();
        // Analytics errors are caught and printed so they cannot break onResume.
        try {
            MyUtils.FirebaseAnalyticsScreenView(FirebaseAnalytics.getInstance(getActivity()), "CountryFoodTabsScreen", "CountryFoodTabFragment");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
