/*
 * Shows one screen with two swipeable tabs, the follower list and the followed list, under a title
 * read from the stored "name" key. FollowPagerAdapter supplies both the pages and their titles.
 * The tab strip is bound to the pager only after the adapter is set, so the tabs take their labels
 * from it. Each resume logs a screen view to Firebase Analytics.
 */
package com.fenlazo.dralevio.Activity.FolowesTab;

import android.os.Bundle;
import android.transition.TransitionManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.fenlazo.dralevio.Utils.ZoomOutPageTransformer;

public class FollowListActivity extends AppCompatActivity {
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public TextView tittle;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow_list);
        tabLayout = findViewById(R.id.news_parent_tabLayout);
        viewPager = findViewById(R.id.news_parent_viewPager);
        tittle =(TextView)findViewById(R.id.titleTv);

        ImageView back = findViewById(R.id.back_button);
        back.setOnClickListener(view -> onBackPressed());
        tittle.setText(MyApplication.sharedPreferences.getKey("name"));
        FollowPagerAdapter followPagerAdapter = new FollowPagerAdapter(getSupportFragmentManager());

        ZoomOutPageTransformer zoomOutPageTransformer = new ZoomOutPageTransformer();
        // Animates the tab strip's next layout change instead of letting it snap into place.
        TransitionManager.beginDelayedTransition(tabLayout);

        viewPager.setPageTransformer(true,zoomOutPageTransformer);
        viewPager.setAdapter(followPagerAdapter);
        // The limit of 3 is above the adapter's two pages, so both pages stay attached and keep
        // their loaded lists while the user swipes.
        viewPager.setOffscreenPageLimit(3);
        // Must come after setAdapter, because it builds one tab per page from getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics failures are only printed, so a failed screen-view log cannot stop the screen
        // from resuming.
        try{

            FirebaseAnalytics firebaseAnalytics;
            firebaseAnalytics = FirebaseAnalytics.getInstance(this);
            MyUtils.FirebaseAnalyticsScreenView(firebaseAnalytics, "FollowListScreen", "FollowListActivity");
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
