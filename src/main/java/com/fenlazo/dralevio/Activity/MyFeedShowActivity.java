/*
 * Shows a single memory in a pager. onCreate reads the "id" and "memory_id" intent extras, and
 * getMemory queues a MemoryRequest. Its MemoryResponseListener fills memoryList and viewPager,
 * while MemoryErrorListener only closes the progress dialog.
 */
package com.fenlazo.dralevio.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.DefaultRetryPolicy;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Model.TripMemoryBean;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.ArrayList;

public class MyFeedShowActivity extends AppCompatActivity {
    public String itemId;
    public ArrayList<TripMemoryBean> memoryList;
    public ViewPager viewPager;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_feed_show);
        memoryList = new ArrayList<>();
        viewPager = findViewById(R.id.viewpager);

        // getExtras returns null when the intent carries no extras, so the launching intent must
        // set both keys. itemId is later passed to each ShowNewMomoryFragment.
        itemId = getIntent().getExtras().getString("id");

        // memory_id must be a decimal integer string such as "42"; anything else makes parseInt
        // throw NumberFormatException before the request is queued.
        getMemory(Integer.parseInt(getIntent().getExtras().getString("memory_id")));

    }

    public void getMemory(int id) {
        MyUtils.checkConnection(MyFeedShowActivity.this);
        MyUtils.showProgressDialog(MyFeedShowActivity.this, false);
        MemoryRequest stringRequest = new MemoryRequest(new MemoryResponseListener(MyFeedShowActivity.this), new MemoryErrorListener());
        // The retry policy sets a 30000 ms timeout with one retry; a multiplier of 1 makes the
        // retry wait 60000 ms.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1));
        MyApplication.mRequestQue.add(stringRequest);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Screen-view logging is wrapped in a catch so an analytics failure cannot stop
            // onResume.
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(MyFeedShowActivity.this);
            MyUtils.FirebaseAnalyticsScreenView(firebaseAnalytics, "MyFeedShowScreen", "MyFeedShowActivity");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
