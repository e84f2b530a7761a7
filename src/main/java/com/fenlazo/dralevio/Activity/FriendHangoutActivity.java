/*
 * Shows a friend's hangouts in a paged list. initView sets up the adapter over the shared hangouts
 * list, loads page 1 and installs a scroll listener that asks for the next page.
 * HangoutsResponseListener appends parsed hangouts and toggles emptyView; HangoutsErrorListener
 * only reports failures. Paging is guarded by comparing the adapter's item count with the count
 * recorded at the previous request, not by tracking the request itself.
 */
package com.fenlazo.dralevio.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Adapter.FriendHangoutAdapter;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class FriendHangoutActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public FriendHangoutAdapter adapter;
    public ArrayList hangouts;
    public String friendId = "";
    public boolean loading = false;
    /**
     * One-based page number, sent as the page_no query parameter.
     */
    public int pageNo = 1;
    public TextView emptyView;
    /**
     * Item count when the latest page was requested; the next page waits until the count changes.
     */
    private int countAtLastLoad = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_hangout);
        initView();



    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            MyUtils.FirebaseAnalyticsScreenView(FirebaseAnalytics.getInstance(FriendHangoutActivity.this), "FriendHangoutScreen", "FriendHangoutActivity");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initView() {
        // A missing friend_id leaves friendId null, which becomes the text "null" in the request
        // URL.
        friendId = getIntent().getExtras().getString("friend_id");
        emptyView = findViewById(R.id.noDataTv);
        hangouts = new ArrayList<>();
        recyclerView = findViewById(R.id.recyclerView);

        ImageView backButton = findViewById(R.id.back_button);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        layoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);

        recyclerView.setLayoutManager(layoutManager);

        adapter = new FriendHangoutAdapter(this,hangouts);
        recyclerView.setAdapter(adapter);

        // Loads page 1 before the scroll listener exists, so the first page never depends on
        // scrolling.
        loadHangouts();


        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            public final void onScrolled(@NotNull RecyclerView recyclerView, int i, int i2) {
                // Loads the next page once the last item is visible
                if (MyUtils.isLastItemDisplaying(recyclerView) && adapter.getItemCount() != countAtLastLoad) {
                    // Example: page 1 brings 10 items; reaching the end records 10 and requests
                    // page 2. Until page 2 adds items the count stays 10, so repeated scroll
                    // events do nothing. If a page adds no items the count never changes and no
                    // further page is requested.
                    countAtLastLoad = adapter.getItemCount();
                    FriendHangoutActivity.this.pageNo++;
                    FriendHangoutActivity.this.loadHangouts();
                }
                super.onScrolled(recyclerView, i, i2);
            }
        });
    }

    public void addListner() {
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener(){

            @Override

            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                super.onScrolled(recyclerView, dx, dy);



                int totalItem = layoutManager.getItemCount();

                layoutManager.findFirstVisibleItemPosition();

                int visibleItems = layoutManager.findLastVisibleItemPosition();



                if (!loading && totalItem > 0 && (totalItem - 1) ==  visibleItems) {

                    loading = true;
                    loadHangouts();

                }

            }

            @Override

            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                super.onScrollStateChanged(recyclerView, newState);

            }

        });
    }

    public final void loadHangouts() {
        MyUtils.checkConnection(FriendHangoutActivity.this);
        // The friend id goes in the path and the page in the query; unlike the friends screen, no
        // progress dialog is shown.
        HangoutsRequest request = new HangoutsRequest("https://www.app-host.example/api/hangout/friend/" + friendId + "?page_no=" + pageNo, new HangoutsResponseListener(this), new HangoutsErrorListener(FriendHangoutActivity.this));
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        MyApplication.mRequestQue.add(request);
    }


}
