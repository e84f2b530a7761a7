/*
 * Shows a friend's experiences grouped by category. onCreate reads the friend's user_id extra,
 * wires the category strip, carousel and trip list to their list fields, and requests the category
 * list. CategoryResponseListener2 then fills categories and calls loadFriendFolders for the first
 * one. A "folder_data" broadcast, received only between onStart and onStop, resets the lists and
 * page and reloads folders for the category it names. The header views are static fields that
 * CategoryResponseListener2 sets directly.
 */
package com.fenlazo.dralevio.Activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RetryPolicy;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Adapter.AllExpCaraousalFriendAdapter;
import com.fenlazo.dralevio.Adapter.FriendAllExpCategoryAdapter;
import com.fenlazo.dralevio.Model.TripCategoryBean;
import com.fenlazo.dralevio.MyAdapter.MyExperienceAdapter;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import app.callbacks.MyFriendRefreshListener;
import app.callbacks.MyFriendExpSuccessListener;
import app.callbacks.MyFriendExpErrorListener;
import app.callbacks.AuthenticatedGetRequest3;

import java.util.ArrayList;

public class MyFriendExpActivity extends AppCompatActivity {
    public String userId;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Page number sent as the last path segment of the folder request; it is set back to 1 when a
     * broadcast switches category.
     */
    public int page = 1;
    public RecyclerView categoryRv;
    public AllExpCaraousalFriendAdapter carouselAdapter;
    public FriendAllExpCategoryAdapter categoryAdapter;

    public ArrayList carouselItems;
    public static TextView titleTv;
    public static TextView expCountTv;
    public static ImageView categoryBackImage;
    public ArrayList myTripItems;
    public TextView noDataTv;
    public TabLayout tabLayout;
    public ViewPager viewPager;

    /**
     * Shared with categoryAdapter and filled by CategoryResponseListener2, so it must exist before
     * the adapter is built and the category request is sent.
     */
    public ArrayList<TripCategoryBean> categories;

    @Override
    public  void onCreate(Bundle savedInstanceState )
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_friend_exp);

        swipeRefresh = findViewById(R.id.swipeRefreshLayout);
        View backButton = findViewById(R.id.back_button);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Callers must put user_id in the intent extras; with no extras at all, getExtras()
        // returns null and this line throws.
        userId = getIntent().getExtras().getString("user_id");
        carouselItems = new ArrayList<>();
        myTripItems = new ArrayList<>();

        categoryRv = (RecyclerView) findViewById(R.id.category_rv);
        titleTv = (TextView) findViewById(R.id.titleTv);
        expCountTv = (TextView) findViewById(R.id.expCountTv);
        categoryBackImage = (ImageView) findViewById(R.id.categoryBackImage);
        noDataTv = (TextView) findViewById(R.id.noDataTv);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout = (TabLayout) findViewById(R.id.tabs);

        categories = new ArrayList<>();

        LinearLayoutManager layoutManager = new LinearLayoutManager(MyFriendExpActivity.this,
                LinearLayoutManager.HORIZONTAL,false);
        categoryAdapter = new FriendAllExpCategoryAdapter(MyFriendExpActivity.this,categories);
        categoryRv.setLayoutManager(layoutManager);
        categoryRv.setAdapter(categoryAdapter);

        RecyclerView carouselrv = findViewById(R.id.carousal_recycler_view);
        layoutManager = new LinearLayoutManager(MyFriendExpActivity.this,
                LinearLayoutManager.HORIZONTAL,false);
        carouselAdapter = new AllExpCaraousalFriendAdapter(MyFriendExpActivity.this,carouselItems,true);
        carouselrv.setLayoutManager(layoutManager);
        carouselrv.setAdapter(carouselAdapter);


            // The category request is only queued here; Volley delivers its response on the main
            // thread after onCreate returns, so the views wired below are ready by then.
            loadExperienceCategories();

        RecyclerView recyclerView = findViewById(R.id.my_trip_recycler_view);
        layoutManager = new LinearLayoutManager(MyFriendExpActivity.this,
                LinearLayoutManager.VERTICAL,false);
        MyExperienceAdapter myTripAdapter = new MyExperienceAdapter(MyFriendExpActivity.this,myTripItems);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(myTripAdapter);

        swipeRefresh.setOnRefreshListener(new MyFriendRefreshListener(this));
    }

    // Reloads the friend's folders for the category sent with the broadcast
    private class FolderDataReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without this extra gives null, which becomes the text "null" in the
            // folder URL.
            String category = intent.getStringExtra("experience_category_id");
            // The lists and page are reset before reloading, so the request asks for the first
            // page and no items of the previous category stay in these lists.
            myTripItems.clear();
            pendingItems.clear();
            carouselItems.clear();
            carouselAdapter.notifyDataSetChanged();
            page = 1;
            loadFriendFolders(MyFriendExpActivity.this, category);
        }
    }

    /**
     * Cleared together with the other item lists when a broadcast switches category.
     */
    public ArrayList pendingItems = new ArrayList<>();
     /**
      * Being static, it takes the activity explicitly and reads userId and page from it. For
      * userId "42", category "7" and page 1, the request path ends in "/42/7/1". Results go to
      * MyFriendExpSuccessListener and failures to MyFriendExpErrorListener.
      */
     public static void loadFriendFolders(MyFriendExpActivity activity, String categoryId)
     {
         MyUtils.checkConnection(activity);
         String url = "https://www.tripsterapp.com/api/user/get-friend-folders/"
                 + activity.userId + "/" + categoryId  + "/" + activity.page;
         MyFriendExpSuccessListener listener = new MyFriendExpSuccessListener(activity);
         MyFriendExpErrorListener errorListener = new MyFriendExpErrorListener(activity);
         Request<String> stringRequest = new AuthenticatedGetRequest3(url,listener,errorListener);
         // A 30000 ms initial timeout with Volley's default retry count and backoff multiplier;
         // the category request uses the same policy.
         int socketTimeout = 30000;
         RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                 DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
         stringRequest.setRetryPolicy(policy);
         MyApplication.mRequestQue.add(stringRequest);
     }

    public final void loadExperienceCategories()
     {
         MyUtils.checkConnection(this);
         // The category list depends only on userId, so onCreate must have set it before this
         // call.
         String url = "https://www.tripsterapp.com/api/user/get-all-experience-categories/"+userId;
         CategoryResponseListener2 listener = new CategoryResponseListener2(this);
         CategoryErrorListener2 errorListener = new CategoryErrorListener2(this);
         // Responses go to CategoryResponseListener2 and failures to CategoryErrorListener2, both
         // holding this activity.
         Request<String> request = new CategoryRequest(url,listener,errorListener);
         int socketTimeout = 30000;
         RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                 DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
         request.setRetryPolicy(policy);
         MyApplication.mRequestQue.add(request);

     }


    /**
     * Registered in onStart and unregistered in onStop, with onDestroy also trying to unregister.
     */
    public FolderDataReceiver folderReceiver = new MyFriendExpActivity.FolderDataReceiver();
    @Override
    public void onStop() {
        super.onStop();

        // Unregistering a receiver that is not registered throws IllegalArgumentException. The
        // catch keeps this call, and the later one in onDestroy, from crashing the activity.
        try {
            unregisterReceiver(folderReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        try {
            unregisterReceiver(folderReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            // Logs a screen view each time the activity resumes; analytics failures are only
            // printed.
            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
            MyUtils.FirebaseAnalyticsScreenView(analytics, "MyFriendExpScreen", "MyFriendExpActivity");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onStart() {
        super.onStart();

        try {
            // RECEIVER_NOT_EXPORTED limits "folder_data" delivery to broadcasts from this app. If
            // registration fails, the error is only printed and category switches by broadcast are
            // not received.
            IntentFilter folderFilter = new IntentFilter("folder_data");
            ContextCompat.registerReceiver(this, folderReceiver, folderFilter,
                    ContextCompat.RECEIVER_NOT_EXPORTED);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
