/*
 * Hosts two check-in fragments as swipeable tabs. onCreate sets the layout and back button, then
 * initView builds a ViewPagerAdapter with both fragments, attaches it with a zoom-out transformer
 * and links the TabLayout to the pager. Each resume logs analytics.
 */
package com.fenlazo.dralevio.Activity;

import android.os.Bundle;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Adapter.ViewPagerAdapter;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Radar.MyFriendsCheckinFragment;
import com.fenlazo.dralevio.Radar.MyRadarFragment;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.fenlazo.dralevio.Utils.ZoomOutPageTransformer;

public class RadarActivity extends AppCompatActivity {

    public ViewPagerAdapter pagerAdapter;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public FirebaseAnalytics firebaseAnalytics;

    public void initView(){
        tabLayout=findViewById(R.id.my_trips_tabLayout);
        viewPager=findViewById(R.id.my_trips_viewPager);
        pagerAdapter=new ViewPagerAdapter(getSupportFragmentManager(),0);

        // Adding order sets tab order: the first fragment appears under the first title.
        pagerAdapter.addFragment(new MyRadarFragment(),"Friends Check In's");

        pagerAdapter.addFragment(new MyFriendsCheckinFragment(),"Google Check In's");

        ViewPager.PageTransformer pageTransformer = new ZoomOutPageTransformer();
        TransitionManager.beginDelayedTransition(tabLayout);


        viewPager.setAdapter(pagerAdapter);
        viewPager.setPageTransformer(true,pageTransformer);
        // setupWithViewPager takes tab titles from the adapter, so it must follow setAdapter.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabTextColors(getResources().getColor(R.color.text_black), getResources().getColor(R.color.text_white));


        // The TabLayout's first child holds the tab views; each gets a 20 px horizontal and 10 px
        // vertical margin, and requestLayout applies it.
        for(int i=0; i < tabLayout.getTabCount(); i++) {
            View tab = ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(i);
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) tab.getLayoutParams();
            p.setMargins(20, 10, 20, 10);
            tab.requestLayout();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_radar);

        findViewById(R.id.backIv).setOnClickListener(v -> onBackPressed());

        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            //log for screen open
            firebaseAnalytics = FirebaseAnalytics.getInstance(RadarActivity.this);
            MyUtils.FirebaseAnalyticsScreenView(firebaseAnalytics, "RadarScreen", "RadarActivity");
            MyUtils.FirebaseAnalyticsActionvent(firebaseAnalytics, "RadarScreen");

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
