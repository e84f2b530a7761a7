/*
 * Builds the passport screen: a two-column grid of visa countries backed by an adapter over the
 * countries list. It then queues a Volley request for the current user's visas, and both of that
 * request's listeners receive this fragment. Because the request is sent from onCreateView, each
 * new view fires one request, and the adapter already exists when it is queued.
 */
package com.fenlazo.dralevio.Fragment;

import android.os.Bundle;
import android.support.v4.media.StringBuilderHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.dralevio.callbacks.PassportErrorListener;
import app.dralevio.callbacks.VisaListRequest;
import app.dralevio.callbacks.VisaListResponseListener;

import com.android.volley.DefaultRetryPolicy;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Adapter.VisaCountryAdapter;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.ArrayList;

public class MyPassportFragment extends Fragment {

    public ViewPager viewPager;
    public RecyclerView recyclerView;
    public TextView noDataText;

    public VisaCountryAdapter adapter;
    /**
     * Raw lists; countries is the list given to VisaCountryAdapter, and both are recreated empty
     * for each new view.
     */
    public ArrayList countries, items;
    public FirebaseAnalytics analytics;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_passport, container, false);
        viewPager = view.findViewById(R.id.viewPager2);
        recyclerView = view.findViewById(R.id.recyclerView);
        noDataText = view.findViewById(R.id.noDataTv);
        countries = new ArrayList<>();
        items = new ArrayList<>();
        new ArrayList<>();
        adapter = new VisaCountryAdapter(getActivity(), countries);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        // 5 dp is converted to pixels for the current display and used as the spacing of the
        // two-column grid.
        recyclerView.addItemDecoration(new MyUtils.GridSpacingItemDecoration(2, MyUtils.dpToPx(5, getActivity()), true));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        MyUtils.checkConnection(getActivity());
        // The user id stored under key "id" in the app's shared preferences is appended to the
        // endpoint path.
        VisaListRequest visaListRequest = new VisaListRequest(StringBuilderHelper.startWith("https://www.travel-app.example/api/user/get-visa/")
                .append(MyApplication.sharedPreferences.getKey("id")).toString(),
                new VisaListResponseListener(this), new PassportErrorListener(this));
        // A 30000 ms timeout with one retry; Volley's backoff multiplier of 1.0 doubles the
        // timeout to 60000 ms for that retry, so an unresponsive server delays the error listener
        // by about 90 s.
        visaListRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        MyApplication.mRequestQue.add(visaListRequest);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Any exception from analytics is printed here instead of interrupting the resume.
            analytics = FirebaseAnalytics.getInstance(getActivity());
            MyUtils.FirebaseAnalyticsScreenView(analytics, "MyPassportMainScreen", "MyPassportFragment");
            MyUtils.FirebaseAnalyticsActionvent(analytics, "MyPassportMainScreen");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
