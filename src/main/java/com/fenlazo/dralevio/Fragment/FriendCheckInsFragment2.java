package com.fenlazo.dralevio.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.fenlazo.dralevio.Adapter.CheckInAdapter;
import com.fenlazo.dralevio.Bean.CustomizePlansBean;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.APIEndPoints;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.ArrayList;

import app.dralevio.callbacks.UrlGetRequest;
import app.dralevio.callbacks.CheckInsErrorListener;
import app.dralevio.callbacks.CheckInsResponseListener2;

/**
 * A friend's "My Alerts" tab in the bag: the check-ins planned in the friend's trips, as
 * CheckInsResponseListener2 flattens them, with a progress dialog while a load runs. A
 * swipe-to-refresh loads the list again.
 */
public class FriendCheckInsFragment2 extends Fragment {

    public String userId;
    public ArrayList<CustomizePlansBean> checkIns = new ArrayList<>();
    public CheckInAdapter adapter;
    public TextView noDataTextView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recyclerView;

    public FriendCheckInsFragment2() {
    }

    public FriendCheckInsFragment2(String userId) {
        this.userId = userId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) userId = savedInstanceState.getString("user_id");
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("user_id", userId);
    }

    public void loadCheckIns() {
        MyUtils.checkConnection(getActivity());
        MyUtils.showProgressDialog(getActivity(), false);
        UrlGetRequest request = new UrlGetRequest(APIEndPoints.MY_CHECKINS + userId,
                new CheckInsResponseListener2(this), new CheckInsErrorListener(this));
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        MyApplication.mRequestQue.add(request);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.checkin_layout, container, false);
        noDataTextView = view.findViewById(R.id.noDataTv);
        recyclerView = view.findViewById(R.id.recyclerView);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);

        adapter = new CheckInAdapter(checkIns, getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            checkIns.clear();
            adapter.notifyDataSetChanged();
            loadCheckIns();
        });
        loadCheckIns();
        return view;
    }
}
