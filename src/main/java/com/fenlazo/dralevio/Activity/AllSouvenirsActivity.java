/*
 * Lists the user's souvenirs in a two-column staggered grid. onCreate calls initView, which wires
 * the buttons and the refresh handler, then calls getTripCount2 to fetch the friend trip count for
 * the stored user id. Only when that request succeeds does TripCountResponseListener create the
 * souvenirs list and SouvenirsAdapter with the count, then call loadSouvenirs. loadSouvenirs
 * fetches the souvenirs through AuthenticatedStringRequest2, with AllSouvenirsResponseListener and
 * AllSouvenirsErrorListener handling the reply. Until the count arrives, souvenirs and adapter
 * stay null.
 */
package com.fenlazo.dralevio.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Adapter.SouvenirsAdapter;
import com.fenlazo.dralevio.Bean.SouvenirsNewBean;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import android.support.v4.media.StringBuilderHelper;

import app.callbacks.AllSouvenirsErrorListener;
import app.callbacks.AllSouvenirsResponseListener;
import app.callbacks.AuthenticatedStringRequest2;

import java.util.List;

public class AllSouvenirsActivity extends AppCompatActivity {

    /**
     * Stays null until the trip count request succeeds, and is replaced with a fresh list each
     * time it does. Code that touches it must check for null first.
     */
    public List<SouvenirsNewBean> souvenirs;
    public SouvenirsAdapter adapter;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public TextView noDataTextView;
    /**
     * Set from the "data" field of the trip count reply and passed to the SouvenirsAdapter
     * constructor. It is 0 until that reply arrives.
     */
    public int tripCount=0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_souvenirs);

        initView();

    }

    /**
     * Static so that TripCountResponseListener can start it. It shows a progress dialog, then
     * appends the stored "id" value to the souvenir base path: an id of 42 gives a URL ending in
     * "get-souvenir/42".
     */
    public static void loadSouvenirs(AllSouvenirsActivity activity) {
        MyUtils.checkConnection(activity);
        MyUtils.showProgressDialog(activity, false);

        AuthenticatedStringRequest2 request2 = new AuthenticatedStringRequest2(
                StringBuilderHelper.startWith("https://www.travel-service.example/api/user/get-souvenir/")
                        .append(MyApplication.sharedPreferences.getKey("id")).toString(),
                new AllSouvenirsResponseListener(activity),
                new AllSouvenirsErrorListener(activity));

        //30 sec time out and max number of retries allowed is 1
        request2.setRetryPolicy(new DefaultRetryPolicy(30000, 1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        //get the response listener and error listener objects and set them into request queue
        MyApplication.mRequestQue.add(request2);
    }

    /**
     * Uses the same id-suffix URL pattern as loadSouvenirs but against the trip count path. It
     * runs no connection check and shows no progress. Success goes to TripCountResponseListener,
     * which starts the souvenir load, and failure goes to TripCountErrorListener.
     */
    public void getTripCount2() {

        TripCountRequest request = new TripCountRequest(StringBuilderHelper.startWith("https://www.travel-service.example/api/user/get-trip-count-friend/")
                .append(MyApplication.sharedPreferences.getKey("id")).toString(),
                new TripCountResponseListener(this),
                new TripCountErrorListener(this));

        //30 sec time out and max number of retries allowed is 1
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        MyApplication.mRequestQue.add(request);

    }

    public void initView() {
        View backButton = findViewById(R.id.back_button);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        recyclerView       = findViewById(R.id.recyclerView);
        noDataTextView     = findViewById(R.id.noDataTv);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);

        TextView viewMap = findViewById(R.id.viewAllOnMapTv);
        // Called only after recyclerView is bound, because the success listener attaches the
        // layout manager and adapter to it.
        getTripCount2();

        viewMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AllSouvenirsActivity.this, SouvenirsMapActivity.class);
                startActivity(intent);
            }
        });

        findViewById(R.id.searchIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AllSouvenirsActivity.this, SearchActivity.class);
                startActivity(intent);
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (souvenirs == null) {
                    // The list is built only after the trip count succeeds; nothing to reload yet.
                    swipeRefreshLayout.setRefreshing(false);
                    return;
                }
                // The list is cleared and the adapter notified before reloading, so the grid
                // matches the emptied list while the new request runs.
                souvenirs.clear();
                adapter.notifyDataSetChanged();

                // The spinner stays on while loadSouvenirs runs.
                swipeRefreshLayout.setRefreshing(true);
                loadSouvenirs(AllSouvenirsActivity.this);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Any analytics failure is caught and printed so that it cannot stop the screen from
            // resuming.
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(AllSouvenirsActivity.this);
            MyUtils.FirebaseAnalyticsScreenView(firebaseAnalytics, "AllSouvenirsScreen", "AllSouvenirsActivity");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
