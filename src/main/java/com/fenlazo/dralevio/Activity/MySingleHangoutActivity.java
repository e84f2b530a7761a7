/*
 * Shows one hangout, fetched by the id passed in the launching Intent, in a vertical RecyclerView
 * backed by a static list. initView sets up the list, adapter and swipe-to-refresh, then starts
 * the first fetch. getHangoutData queues a HangoutDetailRequest whose listeners either fill the
 * list or report the error, closing the progress dialog in both cases. The list is static, so
 * HangoutDetailListener appends to it directly.
 */
package com.fenlazo.dralevio.Activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Adapter.SingleHangoutAdapter;
import com.fenlazo.dralevio.Bean.HangoutBean;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

public class MySingleHangoutActivity extends AppCompatActivity {
    public String hangoutId;
    /**
     * initView reassigns this list, so each new activity instance replaces the list that the
     * listeners write to.
     */
    public static List<HangoutBean> list;
    public SingleHangoutAdapter adapter;
    public SwipeRefreshLayout swipeRefresh;

    @SuppressLint("WrongConstant")
    public void initView() {

        Bundle extras = getIntent().getExtras();
        // The launching Intent must carry extras with "hangout_id". The same id is reused for
        // every refresh.
        hangoutId = extras.getString("hangout_id");

        TextView noDataTv = findViewById(R.id.noDataTv);

        swipeRefresh = findViewById(R.id.swipeRefreshLayout);
        list = new ArrayList<>();
        RecyclerView singleHangoutRecyclerView = findViewById(R.id.recyclerView);


        adapter = new SingleHangoutAdapter(this, list, (pos, type) -> {

            if (type.equalsIgnoreCase("deleteExp")) {
                // Negative positions are ignored, so remove is only called with a non-negative
                // index. Callback types other than "deleteExp" do nothing.
                if (pos > -1) {
                    list.remove(pos);
                    adapter.notifyDataSetChanged();
                }

            }
        });

        singleHangoutRecyclerView.setLayoutManager(new LinearLayoutManager(MySingleHangoutActivity.this, LinearLayout.VERTICAL, false));
        singleHangoutRecyclerView.setAdapter(adapter);

        getHangoutData(hangoutId);
        // Clearing the list and notifying the adapter before refetching empties the screen at
        // once. Because the listener appends instead of replacing, this also keeps the old bean
        // from sitting beside the newly parsed one.
        swipeRefresh.setOnRefreshListener(() -> {
            swipeRefresh.setRefreshing(true);
            list.clear();
            adapter.notifyDataSetChanged();
            getHangoutData(hangoutId);


        });

    }

    public void getHangoutData(String hangout_id) {

        MyUtils.checkConnection(this);
        MyUtils.showProgressDialog(this, false);
        String url;

        url = "https://www.travelapp.example/api/user/hangout-detail/" + hangout_id;


        Request stringRequest = new HangoutDetailRequest(url, new HangoutDetailListener(this), new HangoutDetailErrorListener(this));
        // The initial timeout is 30 seconds, with one retry and a multiplier of 1.0. Volley grows
        // the timeout by timeout × multiplier, so the retry waits up to 60 seconds.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));

        // The request is queued after the connection check and dialog calls without looking at any
        // result from them.
        MyApplication.mRequestQue.add(stringRequest);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_single_hangout);

        findViewById(R.id.back_button).setOnClickListener(v -> {
           onBackPressed();
        });


//        Sets up the list and loads the hangout
        initView();
    }


    @Override
    public void onResume() {
        super.onResume();
        try {
            // Any analytics failure is logged and swallowed, so it cannot interrupt resuming the
            // screen.
            MyUtils.FirebaseAnalyticsScreenView(FirebaseAnalytics.getInstance(this), "MySingleHangoutScreen", "MySingleHangoutActivity");
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

}
