/*
 * Lists the user's check-ins in a two-column grid. onCreateView builds a fresh static
 * OfferAllDataList, gives it to the adapter and calls loadCheckIns. The CheckInRequest built there
 * delivers results to CheckInResponseListener and CheckInErrorListener, which read this fragment's
 * public view fields and append to the static list. Pull-to-refresh clears the list and reloads. A
 * CheckInReceiver is registered for TAG_REFRESH_1 when the view is created and unregistered in
 * onDestroyView.
 */
package com.fenlazo.dralevio.Fragment.NewsFeed;

import android.app.Activity;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.ExploreAllData;
import com.fenlazo.dralevio.MyAdapter.UserOfferAndCheckInAdapter;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

public class MyCheckIn extends Fragment {

    /**
     * The field is null until onCreateView runs, and onDestroyView checks it before unregistering.
     */
    public CheckInReceiver receiver = null;
    public UserOfferAndCheckInAdapter adapter;
    /**
     * The list is static so the response listener can append to it directly. It is replaced on
     * every onCreateView, so it must stay the same instance the current adapter was built with.
     */
    public static List<ExploreAllData> OfferAllDataList;
    /**
     * These view fields are public because the response and error listeners update them through
     * their owner reference.
     */
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public TextView noDataText;

    public MyCheckIn() {
        this(null);
    }

    public MyCheckIn(String type) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v1 = inflater.inflate(R.layout.fragment_my_check_in, container, false);

        refreshLayout = (SwipeRefreshLayout)v1.findViewById(R.id.swipeRefreshLayout);
        // The list is created before the adapter, because the adapter receives this instance.
        OfferAllDataList = new ArrayList<>();
        recyclerView = (RecyclerView) v1.findViewById(R.id.recyclerView);
        noDataText = v1.findViewById(R.id.noDataTv);
        adapter = new UserOfferAndCheckInAdapter(getActivity(), OfferAllDataList, Glide.with(this).setDefaultRequestOptions(new RequestOptions()));
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(new MyUtils.GridSpacingItemDecoration(2, MyUtils.dpToPx(2, getActivity()), false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        // The load starts after setAdapter, so the refresh posted by the listener reaches an
        // attached adapter.
        loadCheckIns();

        refreshLayout.setOnRefreshListener(() -> {
            // The response listener only appends, so the list is cleared and the adapter notified
            // before reloading to avoid duplicate entries.
            OfferAllDataList.clear();
            adapter.notifyDataSetChanged();
            loadCheckIns();
        });

        // Registered once per view here and unregistered in onDestroyView.
        receiver = new CheckInReceiver();
        // A registration failure is logged, and the view is still returned.
        try {
            ContextCompat.registerReceiver(getActivity(), receiver, new IntentFilter("TAG_REFRESH_1"), ContextCompat.RECEIVER_NOT_EXPORTED);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return v1;

    }

    public final void loadCheckIns() {
        MyUtils.checkConnection(getActivity());
        MyApplication.sharedPreferences.getKey("apiToken");

        // Each request gets a new listener pair bound to this fragment instance.
        CheckInRequest checkInRequest = new CheckInRequest(
                new CheckInResponseListener(MyCheckIn.this),
                new CheckInErrorListener(MyCheckIn.this));

        // The timeout is 30 seconds with one retry, and the backoff multiplier of 1.0 keeps the
        // retry at 30 seconds.
        checkInRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                1,
                1.0F));
        MyApplication.mRequestQue.add(checkInRequest);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregister errors, such as when registration had failed in onCreateView, are caught and
        // logged.
        try {
            if (this.receiver != null) {
                Activity activity = getActivity();
                activity.unregisterReceiver(this.receiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // An analytics failure is logged and does not stop the resume.
        try
        {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
            String screenPath = "MyCheckin";
            String screenClass = "MyCheckIn";
            MyUtils.FirebaseAnalyticsScreenView(firebaseAnalytics,screenPath,screenClass);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
    }


}
