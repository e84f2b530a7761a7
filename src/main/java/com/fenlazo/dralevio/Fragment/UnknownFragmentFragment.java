/*
 * Shows the hangout explore feed as a paged vertical list. initView wires the views, asks for page
 * 1 and installs two listeners: scrolling to the last row asks for the next page, and
 * pull-to-refresh empties the list and starts again at page 1. Requests go through the
 * application's shared Volley queue; HangoutResponseListener4 appends results to list and
 * hangoutAdapter, while HangoutErrorListener6 reports failures.
 */
package com.fenlazo.dralevio.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Adapter.HangoutUnknownAdapter;
import com.fenlazo.dralevio.Bean.HangoutBean;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class UnknownFragmentFragment extends Fragment {

    public RecyclerView recyclerView;
    public List<HangoutBean> list;
    public HangoutUnknownAdapter hangoutAdapter;
    public TextView noDataView;
    public SwipeRefreshLayout refreshLayout;
    public int page=1;
    /**
     * List size at which the last next-page request was sent; -1 means none since the last reset,
     * so the first scroll to the bottom always loads.
     */
    private int lastRequestedSize = -1;

    public final void loadPage(int pageNo) {

        MyUtils.checkConnection(getActivity());
        MyApplication.sharedPreferences.getKey("apiToken");
        String url ="https://www.travelapp.example/api/hangout/explore?page="+pageNo;
        HangoutRequest request=new HangoutRequest(url,new HangoutResponseListener4(this),new HangoutErrorListener6(this));
        // 30-second timeout per attempt, with Volley's default retry count and backoff multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(request);
    }

    public void initView(View view){
        noDataView=view.findViewById(R.id.noDataTv);
        refreshLayout=view.findViewById(R.id.swipeRefreshLayout);
        recyclerView=view.findViewById(R.id.recyclerView);
        // The adapter is given this same list object, so the listeners' appends and clears show up
        // after notifyDataSetChanged.
        list=new ArrayList<>();
        loadPage(page);
        hangoutAdapter = new HangoutUnknownAdapter(getActivity(), list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
        recyclerView.setAdapter(hangoutAdapter);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                // The size guard sends one request per list size: with 10 rows, reaching the
                // bottom asks for the next page once, and further scrolling waits until the list
                // grows. A page that adds nothing leaves the size unchanged, so paging stops until
                // a refresh.
                if(MyUtils.isLastItemDisplaying(recyclerView) && list.size() != lastRequestedSize){
                    lastRequestedSize = list.size();
                    // Pages go up by one for each list size: 1, 2, 3 and so on.
                    page++;
                    loadPage(page);

                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page=1;
                refreshLayout.setRefreshing(true);
                // Cleared before the reload so page 1 results are not appended after the old rows.
                list.clear();
                lastRequestedSize = -1;
                hangoutAdapter.notifyDataSetChanged();
                loadPage(page);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.fragment_unknown_fragment, container, false);
        initView(view);

        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        try {
            MyUtils.FirebaseAnalyticsScreenView(FirebaseAnalytics.getInstance(getActivity()), "UnknownScreen", "UnknownFragmentFragment");


        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
