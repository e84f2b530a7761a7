/*
 * Hosts two tabs, a friends list and a phone book, in a ViewPager tied to a TabLayout, plus a
 * button that opens search. onCreate builds the pager adapter, sets a zoom-out page transformer,
 * links tabs to pages and gives each tab view margins; page changes go to
 * FriendsPageChangeListener. onResume logs the screen view and an action event to Firebase
 * Analytics.
 */
package com.fenlazo.dralevio.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Adapter.ViewPagerAdapter;
import com.fenlazo.dralevio.Fragment.InviteFriendsFragment2;
import com.fenlazo.dralevio.Fragment.MyFriendsFragment;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.fenlazo.dralevio.Utils.ZoomOutPageTransformer;

import app.callbacks.FriendsPageChangeListener;

public class FriendsActivity extends AppCompatActivity {

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public ViewPagerAdapter pagerAdapter;
    /**
     * Static and reassigned in each onCreate, so it points at the view of the most recently
     * created instance, and is cleared when that instance is destroyed.
     */
    public static TextView titleTv;
    public FirebaseAnalytics firebaseAnalytics;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friends);
        // Overwrites any reference left by an earlier instance.
        titleTv = findViewById(R.id.titleTv);
        tabLayout = findViewById(R.id.my_trips_tabLayout);
        viewPager = findViewById(R.id.my_trips_viewPager);
        ImageView back_button=findViewById(R.id.back_button);

        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        findViewById(R.id.searchIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(FriendsActivity.this, SearchActivity.class);
                startActivity(intent);
            }
        });

        // Tabs appear in the order added, so the friends list is page 0 and the phone book page 1.
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), 0);
        pagerAdapter.addFragment(new MyFriendsFragment(), "MY FRIENDS");
        pagerAdapter.addFragment(new InviteFriendsFragment2(), " PHONE BOOK ");
        ViewPager.PageTransformer pageTransformer = new ZoomOutPageTransformer();
        TransitionManager.beginDelayedTransition(tabLayout);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setPageTransformer(true, pageTransformer);
        tabLayout.setupWithViewPager(viewPager);
        // First color is for unselected tabs, second for the selected one.
        tabLayout.setTabTextColors(getResources().getColor(R.color.text_black), getResources().getColor(R.color.text_white));


        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            // The TabLayout's first child is the strip that holds one view per tab; the cast
            // relies on that layout. The margins are raw pixels, not dp.
            View tab = ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(i);
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) tab.getLayoutParams();
            p.setMargins(30, 10, 30, 10);
            tab.requestLayout();
        }

        // The listener receives this activity and is called on every page change.
        viewPager.addOnPageChangeListener(new FriendsPageChangeListener(FriendsActivity.this));
    }

    @Override
    protected void onDestroy() {
        // Compares with this instance's own view, so destroying an older instance after a newer
        // one is created does not clear the newer reference.
        if (titleTv != null && titleTv == findViewById(R.id.titleTv)) {
            titleTv = null;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Any exception from analytics is printed and does not stop the screen.
            firebaseAnalytics = FirebaseAnalytics.getInstance(FriendsActivity.this);
            MyUtils.FirebaseAnalyticsScreenView(firebaseAnalytics, "FriendsScreen", "FriendsActivity");
            MyUtils.FirebaseAnalyticsActionvent(firebaseAnalytics, "MyFriends");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
