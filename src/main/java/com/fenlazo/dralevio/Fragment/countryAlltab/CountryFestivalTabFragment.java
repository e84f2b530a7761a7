/*
 * Shows one country's festival memories in a vertical list that grows page by page, and lets the
 * user rate an item from a dialog. The country code survives re-creation through the saved-state
 * bundle and goes into each page URL. onCreateView resets the list and paging counters, requests
 * page 1, and attaches a scroll listener that asks for the next page when the last row shows.
 * FestivalResponseListener appends parsed items to memoryList and refreshes the adapter, and that
 * list growth is what lets the scroll listener fire again.
 */
package com.fenlazo.dralevio.Fragment.countryAlltab;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.fenlazo.dralevio.Utils.OnItemClick;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import app.network.requests.FestivalSuccessListener;
import app.network.requests.PostFestivalReviewRequest;

public class CountryFestivalTabFragment extends Fragment {


    /**
     * The system re-creates fragments through this no-argument constructor, so countryCode starts
     * null here and is then filled from the saved bundle in onCreate.
     */
    public CountryFestivalTabFragment() {
        this(null);
    }

    /**
     * The country code is stored here (and taken back in onCreate when the system re-creates the
     * fragment) and goes into every page URL built by CountryFestivals.
     */
    public CountryFestivalTabFragment(String code) {
        countryCode = code;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a re-created fragment has a bundle; on a first start the code passed to the
        // constructor is kept.
        if (savedInstanceState != null) countryCode = savedInstanceState.getString("country_code");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("country_code", countryCode);
    }

    public static final int INITIAL_PAGE = 0;

    public ArrayList memoryList;
    public RecyclerView recyclerView;
    public CountryFestivalAdapter adapter;
    public String countryCode;
    public int page = 1;
    /**
     * Starts at -1 so the first comparison against a list size, which is 0 or more, always
     * differs.
     */
    private int lastRequestedSize = -1;

    /**
     * Queues one page request; FestivalResponseListener appends the parsed items to memoryList,
     * and FestivalErrorListener reports failures.
     */
    public void CountryFestivals(int page) {
        MyUtils.checkConnection(getContext());
        String url = "https://www.travelapp.example/api/user/hastag-memory?type=Festivals&country_code="
                + countryCode + "&page=" + page;
        CountryFestivalRequest postFestivalRequest = new CountryFestivalRequest(url, new FestivalResponseListener(this), new FestivalErrorListener(this));
        // With Volley's DefaultRetryPolicy the first attempt waits 30 000 ms, and a backoff
        // multiplier of 1.0 doubles that to 60 000 ms for the single retry.
        postFestivalRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        MyApplication.mRequestQue.add(postFestivalRequest);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_country_festival_tab, container, false);

        // These are reset together each time the view is built, so a rebuilt view starts empty at
        // page 1 and the size guard cannot match an old list's size.
        memoryList = new ArrayList();
        page = 1;
        lastRequestedSize = -1;
        recyclerView = (RecyclerView) view.findViewById(R.id.place_recycler);
        LinearLayoutManager mlayoutmanager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(mlayoutmanager);

        // The adapter is given memoryList, the same list the response listener appends to, so new
        // rows appear once notifyDataSetChanged is called.
        adapter = new CountryFestivalAdapter(getContext(), memoryList, new OnItemClick() {
            @Override
            public void onClick(String id) {
                // Dialog section

                Dialog dialog = new Dialog(getContext());

                dialog.setCanceledOnTouchOutside(true);
                dialog.setContentView(R.layout.rating_dialog);
                final ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                final ImageView no = (ImageView) dialog.findViewById(R.id.no);
                final AppCompatRatingBar ratingBar = (AppCompatRatingBar) dialog.findViewById(R.id.ratingBar2);
                yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // A zero rating only shows a toast; the dialog stays open and nothing is
                        // sent.
                        if (ratingBar.getRating() == 0.0 || ratingBar.getRating() == 0){
                            Toast.makeText(getContext(),"Please give rate",Toast.LENGTH_SHORT).show();
                        }else{
                            // Integer.parseInt throws NumberFormatException if the trimmed id is
                            // not a whole number; the dialog is passed on so the review listeners
                            // receive it.
                            postFestivalReviewRequestAandResponse(Integer.parseInt(id.trim()), ratingBar.getRating(), dialog);
                        }
                    }
                });
                // The no button only closes the dialog and sends nothing.
                no.setOnClickListener(new DismissClickListener(dialog));
                Window window = dialog.getWindow();
                window.setBackgroundDrawableResource(R.color.blacktrans);
                dialog.show();
                // Applied after show(), this sizes the dialog window to fill the screen over the
                // blacktrans background.
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

                // End Dialog section
            }
        });
        recyclerView.setAdapter(adapter);
        // Page 1 matches the page field reset above; later pages come from the scroll listener.
        CountryFestivals(1);

        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                // A load fires while the last item is visible, once per list size. ++page makes the
                // request use the next number, e.g. 1 → 2, then 2 → 3.
                if (MyUtils.isLastItemDisplaying(recyclerView) && memoryList.size() != lastRequestedSize) {
                    // Recording the size before requesting makes further scroll events skip until
                    // the response adds rows. Example: page 1 brings 10 items, so
                    // lastRequestedSize becomes 10 and page 2 is requested; scrolling stays quiet
                    // until the size changes. An empty or failed page leaves the size at 10, so
                    // this view requests no further page.
                    lastRequestedSize = memoryList.size();
                    //Calling the method below forces the system to load the next page

                    CountryFestivals(++page);
                }

                super.onScrolled(recyclerView, dx, dy);
            }
        });

        return view;

    }

    private void postFestivalReviewRequestAandResponse(int id, float rating, Dialog dialog) {
        MyUtils.showProgressDialog(getActivity(), false);

        FestivalSuccessListener responseListener = new FestivalSuccessListener(this,dialog);
        app.network.requests.FestivalErrorListener errorListener = new app.network.requests.FestivalErrorListener(this,dialog);

        // The review id and rating go into PostFestivalReviewRequest, and both of its listeners
        // get the fragment and the rating dialog.
        PostFestivalReviewRequest request = new PostFestivalReviewRequest(responseListener, errorListener ,id ,rating);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        MyApplication.mRequestQue.add(request);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics failures are printed and swallowed, so resuming the screen does not depend on
        // them.
        try {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
            MyUtils.FirebaseAnalyticsScreenView(mFirebaseAnalytics, "CountryFestivalTabsScreen", "CountryFestivalTabFragment");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
