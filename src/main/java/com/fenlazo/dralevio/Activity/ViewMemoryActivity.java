/*
 * Shows one trip memory in a vertical RecyclerView. onCreate wires the back button and calls
 * initView. initView reads the memory id and builds the list and the static adapter over it. Only
 * then does it queue the request, because MemoryResponseListener3 appends to memories and notifies
 * that adapter. Errors go to MemoryErrorListener, which just closes the progress dialog.
 */
package com.fenlazo.dralevio.Activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Model.TripMemoryBean;
import com.fenlazo.dralevio.MyAdapter.MyTripTimeLineAdater;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.ArrayList;

public class ViewMemoryActivity extends AppCompatActivity {
    public ArrayList<TripMemoryBean> memories;
    public RecyclerView recyclerView;
    public int memoryId;
    /**
     * Static, so the response listener reaches it through the class; each initView replaces it
     * with one bound to the newest screen's list.
     */
    public static MyTripTimeLineAdater adapter;

    public void getMemory(int memoryId) {
        MyUtils.checkConnection(this);
        MyUtils.showProgressDialog(this, false);
        String url = "https://www.travelapp.example/api/user/single-memory/" + memoryId;
        MemoryRequest request=new MemoryRequest(url,new MemoryResponseListener3(this),new MemoryErrorListener());
        // The first attempt times out at 30000 ms. The single retry gets 30000 + 30000 × 1.0 =
        // 60000 ms, so an unanswered request fails after about 90 seconds.
        request.setRetryPolicy(new DefaultRetryPolicy(30000,1,1.0f));
        MyApplication.mRequestQue.add(request);
    }

    public void initView() {
        // The extras bundle and a decimal memory_id string are required; otherwise this throws and
        // the screen never loads.
        memoryId = Integer.parseInt(getIntent().getExtras().getString("memory_id"));
        recyclerView = findViewById(R.id.recyclerView);
        memories = new ArrayList<>();
        adapter = new MyTripTimeLineAdater(ViewMemoryActivity.this,memories);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        getMemory(memoryId);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_memory);
        ImageView backBtn = findViewById(R.id.back_button);
        backBtn.setOnClickListener(view->{
            onBackPressed();
        });
        initView();

    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
            // Logged on every resume, not only on creation; any analytics failure is printed and
            // ignored.
            MyUtils.FirebaseAnalyticsScreenView(analytics, "ViewMemoryScreen", "ViewMemoryActivity");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
