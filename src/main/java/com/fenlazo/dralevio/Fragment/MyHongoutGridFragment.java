/*
 * Shows the user's hangouts in a three-column grid, filled from one server request and reloadable
 * by pull to refresh. initView builds a fresh static list, sends the request and attaches an
 * adapter built on that list. HangoutResponseListener3 later appends parsed hangouts to the static
 * list and notifies the adapter. HangoutErrorListener5 reports failures. The list is static and
 * public, so listener code reaches it through the class rather than through this instance.
 */
package com.fenlazo.dralevio.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Adapter.MySingleHangoutAdapter;
import com.fenlazo.dralevio.Bean.HangoutBean;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

public class MyHongoutGridFragment extends Fragment {
    /**
     * The list is replaced on each initView. The response listener appends to it directly, and the
     * adapter is built on the same instance.
     */
    public static List<HangoutBean> list;
    public MySingleHangoutAdapter adapter;
    public TextView noDataView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public MyHongoutGridFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_my_hongout_grid, container, false);
        initView(root);
        return root;
    }
    public void initView(View root)
    {
            noDataView = root.findViewById(R.id.noDataTv);
            swipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout);
            list = new ArrayList<>();
            RecyclerView recyclerView = root.findViewById(R.id.recyclerView);
            // The request is sent before the adapter is set. Its listener calls fragment.adapter,
            // which relies on the reply arriving after the adapter is assigned below.
            loadHangouts();
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false));
            adapter = new MySingleHangoutAdapter(getActivity(), list);
            recyclerView.setAdapter(adapter);
            // Declares that the RecyclerView's own size does not change with its content.
            recyclerView.setHasFixedSize(true);
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    swipeRefreshLayout.setRefreshing(true);
                    // Refresh empties the grid and reloads the whole set in one request. This grid
                    // has no paging.
                    list.clear();
                    adapter.notifyDataSetChanged();
                    loadHangouts();
                }
            });
    }
    public final void loadHangouts() {
        MyUtils.checkConnection(getActivity());
        HangoutRequest request = new HangoutRequest(new HangoutResponseListener3(this), new HangoutErrorListener5(this));
        // This sets a 30-second timeout with Volley's default retry count and backoff multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(request);
    }
    @Override
    public void onResume() {
        super.onResume();
        try {
            // Each resume logs a screen view. Analytics failures are printed and ignored.
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
            MyUtils.FirebaseAnalyticsScreenView(mFirebaseAnalytics, "MyHongoutGridScreen", "MyHongoutGridFragment");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
