/*
 * Shows a country's trips in a vertical list. When the view is created it queues an authenticated
 * GET for the country code given at construction. TripsResponseListener parses the reply into
 * trips and refreshes tripAdapter, while TripsErrorListener reports failures. While parsing, the
 * listener also writes taggedPeoples and customizePlans. A screen-view analytics event is logged
 * on every resume.
 */
package com.fenlazo.dralevio.Fragment.countryAlltab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Adapter.countryTripAdapter;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.ArrayList;

public class CountryTripsTabFragment extends Fragment {


    public RecyclerView recyclerView;

    public countryTripAdapter tripAdapter;
    /**
     * TripsResponseListener fills these. It replaces taggedPeoples and customizePlans with new
     * lists for every parsed trip.
     */
    public ArrayList trips,taggedPeoples,customizePlans;
    public String countryCode;


    public CountryTripsTabFragment() {
        this(null);
    }

    public CountryTripsTabFragment(String country_code) {
        countryCode=country_code;
    }

    public void CountryCulture(int page){
        MyUtils.checkConnection(getContext());
        // countryCode is appended as it stands, with no URL encoding.
        String URL = "https://www.journeys.example/api/user/hastag-memory?type=Trips&country_code="+countryCode;
        AuthenticatedStringRequest tagReq = new AuthenticatedStringRequest(URL,
                new TripsResponseListener(this),
                new TripsErrorListener(this));

        // 30-second initial timeout, with Volley's default retry count and backoff multiplier.
        tagReq.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(tagReq);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_country_trips_tab, container, false);
        trips=new ArrayList();
        recyclerView = (RecyclerView)view.findViewById(R.id.place_recycler);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(mLayoutManager);

        // The request is queued before the adapter exists, but Volley delivers the reply on the
        // main thread after onCreateView returns. So tripAdapter is already assigned when the
        // listener notifies it.
        CountryCulture(1);

        tripAdapter =  new countryTripAdapter(getActivity(), trips);
        recyclerView.setAdapter(tripAdapter);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics failures are caught and printed so they cannot interrupt resuming the
        // fragment.
        try{
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
            MyUtils.FirebaseAnalyticsScreenView(firebaseAnalytics,"CountryTripsTabsScreen",CountryTripsTabFragment.class.getSimpleName());
        }
        catch (Exception e){
            e.printStackTrace();
        }

    }
}
