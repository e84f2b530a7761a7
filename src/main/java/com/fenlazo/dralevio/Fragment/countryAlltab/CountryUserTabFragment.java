package com.fenlazo.dralevio.Fragment.countryAlltab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Adapter.SuggestAllNewAdapter;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.ArrayList;

import app.network.requests.AuthenticatedStringRequest;
import app.network.requests.CountryTravellersResponseListener;
import app.network.requests.UserErrorListener;

/**
 * Tab showing a country's users in a two-column grid. Pages are loaded as the scroll view reaches
 * its bottom.
 */
public class CountryUserTabFragment extends Fragment {


    public RecyclerView recyclerView;
    public SuggestAllNewAdapter suggestAdapter;
    public NestedScrollView scrollView;
    public ArrayList users;
    /**
     * Page numbers start at 1. The first load of each view uses 1, and each bottom hit increments
     * the number before loading.
     */
    public int page = 1;
    public String countryCode;


    public CountryUserTabFragment() {
        this(null, null);
    }

    public CountryUserTabFragment(String country_code, String countryName) {
        countryCode=country_code;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) countryCode = savedInstanceState.getString("country_code");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("country_code", countryCode);
    }

    /**
     * The page parameter shadows the field. The URL takes the form
     * …/users-country-list/{code}/{page}, e.g. code "FR" and page 3 give
     * …/users-country-list/FR/3.
     */
    public final void loadPage(int page, String country_code){
        MyUtils.checkConnection(getContext());

        String URL="https://www.journeys.example/api/users-country-list/"+country_code+"/"+page;
        Request<String> tagReq = new AuthenticatedStringRequest(URL, new CountryTravellersResponseListener(this), new UserErrorListener(this));
        tagReq.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(tagReq);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_country_user_tab, container, false);
        // Created before the adapter so the adapter holds this same instance. A new view lists from
        // the first page again.
        users=new ArrayList();
        page = 1;
        recyclerView = (RecyclerView)view.findViewById(R.id.suggest_recycler);
        scrollView=(NestedScrollView) view.findViewById(R.id.nested_home_scroll_view);

        GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(mLayoutManager);

        suggestAdapter =  new SuggestAllNewAdapter(getContext(), users);
        recyclerView.setAdapter(suggestAdapter);

        // Runs after the adapter is attached, so results have somewhere to go.
        loadPage(page, countryCode );


        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {

            @Override
            public final void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // load the next page once the bottom of the content is reached
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    // The page goes back to 1 only with a new view and is incremented before the
                    // request. Every return to the bottom asks for the next number, whatever the
                    // previous request returned.
                    loadPage(++page, countryCode);
                }
            }
        });


        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // An analytics failure is only logged, so it cannot interrupt onResume.
        try{
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
            MyUtils.FirebaseAnalyticsScreenView(firebaseAnalytics,"CountryUserTabsScreen",CountryUserTabFragment.class.getSimpleName());
        }
        catch (Exception e){
            e.printStackTrace();
        }

    }
}
