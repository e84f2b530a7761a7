/*
 * Shows a single ping, named by the "ping_id" Intent extra, in a RecyclerView backed by the pings
 * list. loadPing queues an authenticated GET request on the shared Volley queue.
 * PingResponseListener appends the parsed ping to pings and refreshes the adapter, while
 * PingErrorListener shows the empty-state text. Both listeners stop the progress dialog and the
 * swipe-refresh spinner. Swipe-to-refresh clears the list before reloading.
 */
package com.fenlazo.dralevio.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Bean.HelloWorldBean;
import com.fenlazo.dralevio.MyAdapter.HelloWorldAdapter;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.ArrayList;

public class MySinglePingActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public ArrayList<HelloWorldBean> pings;
    public HelloWorldAdapter adapter;
    public TextView noDataTv;
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Holds "0" only until initView overwrites it with the Intent extra.
     */
    public String pingId="0";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_single_ping);

        findViewById(R.id.back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               onBackPressed();
            }
        });

        initView();
    }

    public void initView(){
        // The launching Intent must carry extras holding a "ping_id" string, which loadPing
        // appends to the request URL.
        pingId = getIntent().getExtras().getString("ping_id");

        recyclerView = findViewById(R.id.recyclerView);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        noDataTv = findViewById(R.id.noDataTv);

        TextView titleTv=findViewById(R.id.titleTv);

        pings = new ArrayList<>();
        adapter = new HelloWorldAdapter(this, pings);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);


        // Stays visible until a successful response hides it, so the screen reads as empty while
        // the first load runs.
        noDataTv.setVisibility(View.VISIBLE);

        loadPing();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout.setRefreshing(true);
                // The list must be cleared first because PingResponseListener appends rather than
                // replaces, so each refresh would otherwise add another copy of the ping.
                pings.clear();
                adapter.notifyDataSetChanged();
                loadPing();
            }
        });
    }

    public final void loadPing() {
        MyUtils.checkConnection(MySinglePingActivity.this);
        MyUtils.showProgressDialog(MySinglePingActivity.this, false);
        MyApplication.sharedPreferences.getKey("apiToken");
        String url = "https://www.travelapp.example/api/user/show-ping/"+pingId;

        PingRequest myReq = new PingRequest(url, new PingResponseListener(this), new PingErrorListener(this));
        // Each attempt waits up to 30000 ms, with Volley's default retry count and backoff
        // multiplier.
        myReq.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        MyApplication.mRequestQue.add(myReq);

    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
            MyUtils.FirebaseAnalyticsScreenView(firebaseAnalytics,"MySinglePingScreen","MySinglePingActivity");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * These static accessors are how PingResponseListener reaches the list, the empty-state view
     * and the adapter.
     */
    public static ArrayList<HelloWorldBean> getPings(MySinglePingActivity activity) {
        return activity.pings;
    }

    public static TextView getNoDataTv(MySinglePingActivity activity) {
        return activity.noDataTv;
    }

    public static HelloWorldAdapter getAdapter(MySinglePingActivity activity) {
        return activity.adapter;
    }
}
