/*
 * Shows one country's Culture posts in a paged vertical list and lets the user rate a post.
 * onCreateView resets the paging state, queues page 1 through CountryCulture and attaches a
 * CountryPlacesAdapter. The adapter shares the fragment's cultureList, which
 * CultureResponseListener fills in. A scroll listener asks for the next page once the last item is
 * visible and the list has grown since the previous request. Tapping an item opens a rating dialog
 * that posts a PostCultureReviewRequest.
 */
package com.fenlazo.dralevio.Fragment.countryAlltab;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import app.network.requests.CountryCultureErrorListener;
import app.network.requests.CountryCultureSuccessListener;
import app.network.requests.PostCultureReviewRequest;

public class CountryCultureTabFragment extends Fragment {
    /**
     * Last page number requested. It goes up by one on each scroll-triggered load.
     */
    public int page = 1;
    /**
     * List size at the moment of the last scroll-triggered request. It stays -1 until the first
     * one, so the first end-of-list scroll always loads. For example, with 10 items, reaching the
     * end records 10 and asks for page 2. Later end-of-list scrolls are ignored until the response
     * grows the list, say to 20.
     */
    private int lastRequestedSize = -1;
    public String countryCode;
    public static final   int defaultIndex = 0;
    /**
     * Raw list shared with placesAdapter and appended to by CultureResponseListener, which adds
     * MemoryAllData objects.
     */
    public ArrayList cultureList;
    public CountryPlacesAdapter placesAdapter;
    public RecyclerView placeRecycler;


    /**
     * The no-argument form leaves countryCode null. onCreate then recovers it from saved state
     * when the system recreates the fragment.
     */
    public CountryCultureTabFragment() {
        this(null);
    }

    public CountryCultureTabFragment(String code) {
        countryCode = code;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the code written by onSaveInstanceState. On a first creation the saved state is
        // null and the constructor's value is kept.
        if (savedInstanceState != null) countryCode = savedInstanceState.getString("country_code");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("country_code", countryCode);
    }

    /**
     * Builds the Culture query for countryCode and the given page number, then queues a GET
     * request. CultureResponseListener appends the results to cultureList and CultureErrorListener
     * reports failures. Calls are not deduplicated; the scroll guard in onCreateView limits
     * repeats.
     */
    public void CountryCulture(int first) {
        MyUtils.checkConnection(getContext());

        String url = "https://www.journeyhub.example/api/user/hastag-memory?type=Culture&country_code="+countryCode+"&page="+first;

        CultureRequest popularTripRequest = new CultureRequest(url,new CultureResponseListener(this),new CultureErrorListener(this));
        // A 30-second timeout with one retry at the same timeout, as for the other requests in
        // this app.
        popularTripRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1f));
        MyApplication.mRequestQue.add(popularTripRequest);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_country_culture_tab, container, false);

        // Paging starts from scratch each time the view is built, because the fragment instance
        // can outlive its view.
        cultureList = new ArrayList();
        page = 1;
        lastRequestedSize = -1;
        placeRecycler = view.findViewById(R.id.place_recycler);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        placeRecycler.setLayoutManager(linearLayoutManager);
        // Queued before the adapter is created. The response listener calls notifyDataSetChanged
        // on placesAdapter.
        CountryCulture(1);
        // The item callback receives the memory id as a string and opens a full-screen rating
        // dialog for that post.
        placesAdapter = new CountryPlacesAdapter(getContext(), cultureList,new OnItemClick() {
            @Override
            public void onClick(String memoryId) {
                final Dialog dialog = new Dialog(getContext());
                dialog.setCanceledOnTouchOutside(true);
                dialog.setContentView(R.layout.rating_dialog);
                ImageView yesBtn = dialog.findViewById(R.id.yes);
                ImageView noBtn = dialog.findViewById(R.id.no);
                AppCompatRatingBar ratingBar = dialog.findViewById(R.id.ratingBar2);

                yesBtn.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        // A rating of zero means the user has not picked any stars, so nothing is
                        // sent and only a toast is shown.
                        if(ratingBar.getRating()==0.0||ratingBar.getRating()==0){
                            Toast.makeText(getContext(), "Please give rate", Toast.LENGTH_SHORT).show();
                        }
                        else{
                            // memoryId must be a decimal integer, possibly with surrounding
                            // spaces. Otherwise Integer.parseInt throws NumberFormatException
                            // inside this click handler.
                            int parsedMemoryId = Integer.parseInt(memoryId.trim());
                            float rating = ratingBar.getRating();
                            MyUtils.showProgressDialog(getActivity(), false);
                            // The progress dialog is shown before queuing. Both listeners receive
                            // the fragment and the rating dialog.
                            PostCultureReviewRequest req = new PostCultureReviewRequest(new CountryCultureSuccessListener(CountryCultureTabFragment.this, dialog),
                                    new CountryCultureErrorListener(CountryCultureTabFragment.this, dialog),parsedMemoryId,rating);
                            req.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1f));
                            MyApplication.mRequestQue.add(req);
                        }

                    }
                });
                // No closes the dialog without sending a rating.
                noBtn.setOnClickListener(new DismissClickListener(dialog));
                dialog.getWindow().setBackgroundDrawableResource(R.color.blacktrans);
                dialog.show();
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            }
        });
        placeRecycler.setAdapter(placesAdapter);
        placeRecycler.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                // Loads the next page only when the last row is visible and cultureList has
                // changed size since the last request. An empty page leaves the size unchanged and
                // stops further loads.
                if (MyUtils.isLastItemDisplaying(recyclerView) && cultureList.size() != lastRequestedSize) {
                    lastRequestedSize = cultureList.size();
                    page = page + 1;
                    CountryCulture(page);
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Analytics errors are caught and printed so that a failure in screen-view logging never
        // interrupts onResume.
        try {
            // Setting Firebase Event Screen View
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
            MyUtils.FirebaseAnalyticsScreenView(firebaseAnalytics, "CountryCultureScreen", "CountryCultureTabFragment");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
