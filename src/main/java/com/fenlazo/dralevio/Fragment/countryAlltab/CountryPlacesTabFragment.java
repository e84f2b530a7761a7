/*
 * Shows one country's places in a vertical list and lets the user rate an entry. When the view is
 * created it makes an empty list, queues a GET for the country's Places memories, and hands that
 * same list to the adapter. The response listener later fills the list and refreshes the adapter.
 * Tapping an item opens a full-screen rating dialog whose confirm button posts the review. The
 * country code survives recreation through the saved-instance bundle.
 */
package com.fenlazo.dralevio.Fragment.countryAlltab;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.media.StringBuilderHelper;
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
import com.android.volley.Request;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.fenlazo.dralevio.Utils.OnItemClick;

import java.util.ArrayList;

import app.network.requests.PlacesErrorListener;
import app.network.requests.PlacesSuccessListener;
import app.network.requests.PostPlacesReviewRequest;

public class CountryPlacesTabFragment extends Fragment {

    /**
     * A zero rating counts as no rating given, and the confirm handler compares against it.
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * Appended as-is to the query string; a null value is appended by StringBuilder as the text
     * null.
     */
    public String countryCode;
    /**
     * Shared with the adapter and with PlacesResponseListener, which appends parsed MemoryAllData
     * items to it; it is recreated each time the view is created.
     */
    public ArrayList places;

    public RecyclerView placeRecycler;
    public CountryPlacesAdapter adapter;

    /**
     * The framework recreates fragments through this no-arg constructor, so countryCode then comes
     * back only through the bundle read in onCreate.
     */
    public CountryPlacesTabFragment() {
        this(null);
    }

    public CountryPlacesTabFragment(String countryCode) {
        this.countryCode = countryCode;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) countryCode = savedInstanceState.getString("country_code");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The same key is read back in onCreate, which keeps the code across rotation or process
        // recreation.
        outState.putString("country_code", countryCode);
    }


    /**
     * Queues the request on the app-wide Volley queue and returns at once; results arrive later
     * through the two listeners.
     */
    public void CountryPlaces(int p) {

        MyUtils.checkConnection(getContext());

        StringBuilder url = StringBuilderHelper.startWith("https://www.travel-journal.example/api/user/hastag-memory?type=Places&country_code=");
        url.append(countryCode);

        // The error listener is written with its full name because the import at the top binds
        // PlacesErrorListener to the review-posting class in another package.
        CountryPlacesRequest placesRequest = new CountryPlacesRequest(url.toString(), new PlacesResponseListener(this), new com.fenlazo.dralevio.Fragment.countryAlltab.PlacesErrorListener(this));
        // The first try times out after 30000 ms, then there is one retry with 30000 + 30000 × 1.0
        // = 60000 ms.
        placesRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));

        MyApplication.mRequestQue.add(placesRequest);

    }


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_country_places_tab, container, false);

        places = new ArrayList();

        placeRecycler = (RecyclerView) view.findViewById(R.id.place_recycler);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        placeRecycler.setLayoutManager(linearLayoutManager);
        // The request is queued before the adapter exists. Volley posts the response to the main
        // thread, so it runs after this method returns and the adapter field is set.
        CountryPlaces(1);

        // The click callback receives the item's id as a string and opens the rating dialog for
        // that item.
        adapter = new CountryPlacesAdapter(getContext(), places, new OnItemClick() {
            @Override
            public void onClick(String id) {
                final Dialog c = new Dialog(getContext());
                c.setCanceledOnTouchOutside(true);
                c.setContentView(R.layout.rating_dialog);

                ImageView yes = (ImageView) c.findViewById(R.id.yes);
                ImageView no = (ImageView) c.findViewById(R.id.no);
                final AppCompatRatingBar ratingBar = (AppCompatRatingBar) c.findViewById(R.id.ratingBar2);

                yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // An untouched bar reports 0, which is rejected with a toast, and the
                        // dialog stays open.
                        if (ratingBar.getRating() == 0.0f || ratingBar.getRating() == DEFAULT_VALUE) {
                            Toast.makeText(getContext(), "Please give rate", Toast.LENGTH_SHORT).show();
                        } else {
                            // The id is trimmed and then parsed, so a non-numeric id throws
                            // NumberFormatException inside the click handler.
                            int memoryId = Integer.parseInt(id.trim());
                            float rating = ratingBar.getRating();
                            MyUtils.showProgressDialog(getActivity(), false);
                            Request<String> request = new PostPlacesReviewRequest(
                                    new PlacesSuccessListener(CountryPlacesTabFragment.this, c),
                                    new PlacesErrorListener(CountryPlacesTabFragment.this, c),
                                    memoryId, rating);
                            request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
                            MyApplication.mRequestQue.add(request);
                        }

                    }
                });

                no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        c.dismiss();
                    }
                });

                // Layout is set after show(), once the dialog's default window size has been
                // applied, so the full-screen size takes effect.
                c.getWindow().setBackgroundDrawableResource(R.color.blacktrans);
                c.show();
                Window window = c.getWindow();
                window.setLayout(WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.FILL_PARENT);
            }
        });
        placeRecycler.setAdapter(adapter);


        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics failures are logged and swallowed so a screen-view event cannot break resuming
        // the fragment.
        try {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
            MyUtils.FirebaseAnalyticsScreenView(mFirebaseAnalytics, "CountryPlacesTabsScreen", "CountryPlacesTabFragment");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
