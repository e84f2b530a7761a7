/*
 * Shows experience categories as a horizontal list and as pager tabs, plus a horizontal carousel
 * of the experiences in one category. onCreate binds the views and adapters and calls
 * loadCategories, whose reply goes to CategoryResponseListener. That listener fills categories,
 * builds the tabs and calls loadExperiences for the first category. While the activity is started,
 * a "folder_data" broadcast clears the carousel and loads the experiences for the category id it
 * carries. Pull-to-refresh clears both lists and reloads categories.
 */
package com.fenlazo.dralevio.Activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.media.UrlAndExtraHelper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.DefaultRetryPolicy;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Adapter.AllExpCaraousalAdapter;
import com.fenlazo.dralevio.Adapter.AllExpCategoryAdapter;
import com.fenlazo.dralevio.Model.TripCategoryBean;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import app.callbacks.AllExperiencesErrorListener;
import app.callbacks.AllExperiencesResponseListener;
import app.callbacks.AuthBearerStringRequest;

import java.util.ArrayList;

public class AllExperiencesActivity extends AppCompatActivity {
    /**
     * Carousel data shared with carouselAdapter. It is cleared before each new category load so
     * that items from two categories never mix.
     */
    public ArrayList experiences;
    public AllExpCaraousalAdapter carouselAdapter;
    public RecyclerView carouselRecyclerView;
    public RelativeLayout progressBar;
    /**
     * Static so that CategoryResponseListener can set the header title and count through the class
     * name. Each onCreate reassigns them to the newest instance's views.
     */
    public static TextView titleTv, expCountTv;
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Static for the same reason as the header text views: the category listener loads the first
     * category's image into it through the class.
     */
    public static ImageView categoryImageView;
    public ImageView noDataImageView;
    public AllExpCategoryAdapter categoryAdapter;
    /**
     * Appended to by CategoryResponseListener and shared by reference with categoryAdapter, so it
     * must be cleared before any reload or entries repeat.
     */
    public ArrayList<TripCategoryBean> categories;
    public RecyclerView categoryRecyclerView;
    /**
     * The same receiver instance is registered in onStart and unregistered in onStop.
     */
    public ExperienceCategoryReceiver experienceReceiver = new ExperienceCategoryReceiver();
    public TabLayout tabLayout;
    public ViewPager viewPager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_experiences);

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        experiences = new ArrayList<>();

        progressBar = (RelativeLayout) findViewById(R.id.progressBar);
        titleTv = (TextView) findViewById(R.id.titleTv);
        expCountTv = (TextView) findViewById(R.id.expCountTv);
        carouselRecyclerView = (RecyclerView) findViewById(R.id.carousal_recycler_view);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        categoryImageView = (ImageView) findViewById(R.id.categoryImageView);
        noDataImageView = (ImageView) findViewById(R.id.noDataTv);

        LinearLayoutManager carouselLayoutManager = new LinearLayoutManager(getApplicationContext(),
                RecyclerView.HORIZONTAL, false);
        carouselRecyclerView.setLayoutManager(carouselLayoutManager);
        carouselAdapter = new AllExpCaraousalAdapter(this, experiences,
                false);
        carouselRecyclerView.setAdapter(carouselAdapter);

        categories = new ArrayList<>();
        categoryRecyclerView = (RecyclerView) findViewById(R.id.category_rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        categoryRecyclerView.setLayoutManager(layoutManager);
        categoryAdapter = new AllExpCategoryAdapter(this, categories);
        categoryRecyclerView.setAdapter(categoryAdapter);

        ImageView backButton = (ImageView) findViewById(R.id.back_button);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        MaterialButton allExpBtn = (MaterialButton) findViewById(R.id.all_exp_button);
        allExpBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // The first category load happens during onCreate. The progress overlay shown there stays
        // up until a category listener hides it.
        loadCategories();

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Both lists are cleared and both adapters notified before reloading, because the
                // response listener only appends. Without this, a refresh would show every
                // category twice.
                categories.clear();
                experiences.clear();
                categoryAdapter.notifyDataSetChanged();
                carouselAdapter.notifyDataSetChanged();
                // The spinner is kept on until CategoryResponseListener calls
                // setRefreshing(false).
                swipeRefreshLayout.setRefreshing(true);
                loadCategories();
            }
        });

        findViewById(R.id.left_arrow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Moves one page left of the selected tab. On the first tab this asks for -1,
                // which ViewPager clamps to the first page.
                viewPager.setCurrentItem(tabLayout.getSelectedTabPosition() - 1, true);
            }
        });
        findViewById(R.id.right_arraow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Moves one page right of the selected tab. On the last tab the index runs past
                // the end, which ViewPager clamps to the last page.
                viewPager.setCurrentItem(tabLayout.getSelectedTabPosition() + 1, true);

            }
        });
    }


    @Override
    public void onStart() {
        super.onStart();
        try {
            // Only the action "folder_data" is matched. RECEIVER_NOT_EXPORTED means only
            // broadcasts sent from within this app reach the receiver.
            IntentFilter intentFilter = new IntentFilter("folder_data");
            ContextCompat.registerReceiver(AllExperiencesActivity.this, experienceReceiver, intentFilter,
                    ContextCompat.RECEIVER_NOT_EXPORTED);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inner, non-static class, so onReceive can reach this activity's experiences list, carousel
     * adapter and loadExperiences.
     */
    public class ExperienceCategoryReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The extra must be a numeric string, because Integer.parseInt throws otherwise. For
            // example, "7" leads to loadExperiences(this activity, 7).
            String id = intent.getExtras().getString("experience_category_id");
            // The carousel is emptied before the new request so that old items are not shown while
            // the chosen category loads.
            experiences.clear();
            carouselAdapter.notifyDataSetChanged();
            loadExperiences(AllExperiencesActivity.this, Integer.parseInt(id));
        }
    }

    /**
     * Static and taking the activity as a parameter, so that both the receiver and
     * CategoryResponseListener can call it. It shows the progress overlay, builds the URL from the
     * folder base path and the category id with UrlAndExtraHelper.pageUrl, and queues the request.
     * AllExperiencesResponseListener and AllExperiencesErrorListener handle the reply.
     */
    public static void loadExperiences(AllExperiencesActivity activity, int id) {
        MyUtils.checkConnection(activity);
        activity.progressBar.setVisibility(View.VISIBLE);
        AuthBearerStringRequest experiencesRequest = new AuthBearerStringRequest(
                UrlAndExtraHelper.pageUrl("https://www.travel-service.example/api/user/get-all-experiences-folder/", id),
                new AllExperiencesResponseListener(activity),
                new AllExperiencesErrorListener(activity));

        // The timeout starts at 30000 ms with one retry. With the default backoff multiplier of 1,
        // the retry waits 30000 + 30000 × 1 = 60000 ms.
        experiencesRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        MyApplication.mRequestQue.add(experiencesRequest);
    }

    /**
     * Sends the GET for all categories, with CategoryRequest's headers. CategoryResponseListener
     * fills the lists, and CategoryErrorListener hides the overlay and reports the error.
     */
    public final void loadCategories() {
        MyUtils.checkConnection(this);
        progressBar.setVisibility(View.VISIBLE);
        CategoryRequest categoryRequest = new CategoryRequest(new CategoryResponseListener(this),
                new CategoryErrorListener(this));

        categoryRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        MyApplication.mRequestQue.add(categoryRequest);
    }


    @Override
    public void onStop() {
        super.onStop();
        try {
            // the receiver was registered on this activity, so it is unregistered here too
            unregisterReceiver(experienceReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Any analytics failure is caught and printed so that it cannot stop the screen from
            // resuming.
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(AllExperiencesActivity.this);
            MyUtils.FirebaseAnalyticsScreenView(firebaseAnalytics, "AllExperiencesScreen", "AllExperiencesActivity");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
