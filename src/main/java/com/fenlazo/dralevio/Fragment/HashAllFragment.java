/*
 * Lists hashtag memories for a country and search type, fetched one page at a time with Volley and
 * appended to a list the adapter displays. CountryPlaces sends each request,
 * MemoryResponseListener appends parsed items and notifies the adapter, and PlacesErrorListener3
 * reports failures. Scrolling to the last row asks for the next page at most once per list size.
 * Tapping an item opens a rating dialog whose yes button posts the rating for that memory.
 */
package com.fenlazo.dralevio.Fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Fragment.countryAlltab.CountryPlacesAdapter;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.fenlazo.dralevio.Utils.OnItemClick;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import app.dralevio.callbacks.HashAllErrorListener;
import app.dralevio.callbacks.HashAllResponseListener;
import app.dralevio.callbacks.PostMemoryReviewHashAllRequest;

public class HashAllFragment extends Fragment {

    public RecyclerView placeRecycler;
    public CountryPlacesAdapter adapter;
    /**
     * A raw list shared with MemoryResponseListener, which appends MemoryAllData items to it; a
     * new empty list is made with each view.
     */
    public ArrayList places;
    public TextView noDataView;

    /**
     * Both values are placed into the request URL as they are, and saved state keeps them across
     * recreation.
     */
    public String countryCode;
    public String searchType;

    /**
     * A rating equal to this value counts as no rating at all.
     */
    public static final int defaultValue=0;
    /**
     * Next page to request. It starts at 1, again with each new view, and otherwise only increases.
     */
    public int page=1;
    /**
     * Holds places.size() from when the last page request was sent; -1 lets the first scroll
     * request through. A response must change the size before another page can be requested.
     */
    private int lastRequestedSize = -1;

    public HashAllFragment() {
        // The framework needs this public no-argument constructor to recreate the fragment, and
        // onCreate then restores both fields from saved state.
        this(null, null);
    }

    public HashAllFragment(String countryCode,String searchType){
        this.countryCode=countryCode;
        this.searchType=searchType;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            countryCode = savedInstanceState.getString("country_code");
            searchType = savedInstanceState.getString("search_type");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("country_code", countryCode);
        outState.putString("search_type", searchType);
    }


    // Loads one page of hashtag memories for the country
    public void CountryPlaces(int pageno) {
        MyUtils.checkConnection(getContext());

        // For example, type=foo, country_code=IN and page 2 give
        // ...?type=foo&country_code=IN&page=2.
        String url = "https://www.journeys.example/api/user/hastag-memory?type="+searchType+"&country_code=" + countryCode + "&page=" + pageno;
        AuthenticatedStringRequest3 stringRequest = new AuthenticatedStringRequest3(url, new MemoryResponseListener(this), new PlacesErrorListener3(this));
        // 30 s timeout, one retry and a backoff multiplier of 1.0.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        MyApplication.mRequestQue.add(stringRequest);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_country_places_tab, container, false);

        noDataView=view.findViewById(R.id.noDataTv);

        places = new ArrayList<>();
        page = 1;
        lastRequestedSize = -1;

        placeRecycler = view.findViewById(R.id.place_recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        placeRecycler.setLayoutManager(layoutManager);
        // The request goes out before the adapter is built; Volley delivers responses on the main
        // thread after onCreateView returns, so the adapter is set by then.
        CountryPlaces(1);
        adapter = new CountryPlacesAdapter(getContext(), places, new OnItemClick() {
            @Override
            public void onClick(final String itemId) {
                final Dialog dialog = new Dialog(getContext());
                dialog.setCanceledOnTouchOutside(true);
                dialog.setContentView(com.fenlazo.dralevio.R.layout.rating_dialog);
                ImageView yes = (ImageView) dialog.findViewById(com.fenlazo.dralevio.R.id.yes);
                ImageView no = (ImageView) dialog.findViewById(com.fenlazo.dralevio.R.id.no);
                final AppCompatRatingBar ratingBar = (AppCompatRatingBar) dialog.findViewById(R.id.ratingBar2);
                yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A zero rating shows a toast and leaves the dialog open.
                        if (ratingBar.getRating() != defaultValue && ratingBar.getRating() != defaultValue) {
                            // itemId is trimmed and parsed as an int, so a non-numeric id throws
                            // NumberFormatException. The dialog is handed to both listeners.
                            HashAllFragment.this.PostHashAllMemoryReviewRequest(Integer.parseInt(itemId.trim()),ratingBar.getRating(),dialog);
                        }
                        else
                        {
                            Toast.makeText(getContext(), "Please give rate", Toast.LENGTH_SHORT).show();
                        }

                    }
                });
                no.setOnClickListener(new DialogDismissListener(dialog));

                dialog.getWindow().setBackgroundDrawableResource(com.fenlazo.dralevio.R.color.blacktrans);
                dialog.show();
                // The layout is set after show so the dialog window fills the screen.
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
            }
        });
        placeRecycler.setAdapter(adapter);
        placeRecycler.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                // For example, after page 1 adds 10 items, reaching the last row records 10 and
                // asks for page 2, and later scrolls do nothing until the list grows. An empty
                // page leaves the size unchanged, so paging stops there.
                if (MyUtils.isLastItemDisplaying(recyclerView) && places.size() != lastRequestedSize) {
                    lastRequestedSize = places.size();
                    CountryPlaces(++page);
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        return view;
    }

    private void PostHashAllMemoryReviewRequest(int memory_id, float rating, final Dialog dialog) {
        // The progress dialog is shown here but not dismissed in this method.
        MyUtils.showProgressDialog(getActivity(), false);
        PostMemoryReviewHashAllRequest postMemoryReviewHashAllRequest=new PostMemoryReviewHashAllRequest(new HashAllResponseListener(this,dialog), new HashAllErrorListener(this,dialog),memory_id,rating);
        postMemoryReviewHashAllRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        MyApplication.mRequestQue.add(postMemoryReviewHashAllRequest);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            MyUtils.FirebaseAnalyticsScreenView(FirebaseAnalytics.getInstance(getActivity()),"HashAllScreen","HashAllFragment");
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
