/*
 * Fills a two-column grid with a friend's visa data, fetched by a network request queued when the
 * view is created. onCreateView makes an empty list, hands it to the adapter and queues a request
 * whose response and error listeners both receive this fragment. The list, adapter and no-data
 * text are public fields, so code outside the class, such as those listeners, can reach them. The
 * constructor's userId, firstName and lastName are kept across re-creation through the saved
 * state. Each resume logs a screen view and an event.
 */
package com.fenlazo.dralevio.Fragment.FriendBag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Adapter.VisaCountryAdapter;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.ArrayList;

import app.friend.network.FriendVisaErrorListener;
import app.friend.network.FriendVisaRequest;
import app.friend.network.FriendVisaResponseListener;

public class FriendPassportFragment extends Fragment {
    public ViewPager viewPager;
    public TextView noDataText ;
    public RecyclerView recyclerView;
    public VisaCountryAdapter visaCountryAdapter;
    public ArrayList visaCountryList;
    public FirebaseAnalytics firebaseAnalytics;
    public ArrayList countryList;
    public String firstName;
    public String userId;
    public String lastName;

    public FriendPassportFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_my_passport, container, false);
        viewPager = v.findViewById(R.id.viewPager2);
        recyclerView = v.findViewById(R.id.recyclerView);
        noDataText = v.findViewById(R.id.noDataTv);
        // Made anew on every onCreateView, so a rebuilt view starts with an empty list.
        visaCountryList = new ArrayList();
        countryList = new ArrayList();
        new ArrayList();
        visaCountryAdapter = new VisaCountryAdapter(getActivity(), visaCountryList);
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(mLayoutManager);
        // 5 dp is converted to pixels for the current screen, and the span count of 2 must match
        // the GridLayoutManager above.
        recyclerView.addItemDecoration(new MyUtils.GridSpacingItemDecoration(2, MyUtils.dpToPx(5, getActivity()), true));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(visaCountryAdapter);
        MyUtils.checkConnection(getActivity());
        // The URL ends with userId, so userId must be set by the constructor or restored in
        // onCreate before this runs.
        Request<String> visaRequest = new FriendVisaRequest("https://www.service.example/api/user/get-visa/" + userId, new FriendVisaResponseListener(FriendPassportFragment.this),new FriendVisaErrorListener(FriendPassportFragment.this));
        // The first attempt times out after 30 000 ms. On the one allowed retry, the timeout grows
        // by 30 000 × 1.0 to 60 000 ms, so about 90 s can pass before the error listener runs.
        visaRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        // The request runs asynchronously on the app-wide queue, so the view is returned before
        // any data arrives.
        MyApplication.mRequestQue.add(visaRequest);
        return v;
    }

    public FriendPassportFragment(String userId, String firstName, String lastName) {
        this.userId = userId;
        this.firstName = firstName;
        this.lastName = lastName;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All three values are restored together, because onSaveInstanceState always writes all
        // three keys.
        if (savedInstanceState != null) {
            userId = savedInstanceState.getString("user_id");
            firstName = savedInstanceState.getString("first_name");
            lastName = savedInstanceState.getString("last_name");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("user_id", userId);
        outState.putString("first_name", firstName);
        outState.putString("last_name", lastName);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A failure in analytics is printed and swallowed, so it cannot stop the resume.
        try
        {
            firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
            MyUtils.FirebaseAnalyticsScreenView(firebaseAnalytics, "FriendPassportsScreen", "FriendPassportFragment");
            MyUtils.FirebaseAnalyticsActionvent(firebaseAnalytics, "FriendMyPassportMain");
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
