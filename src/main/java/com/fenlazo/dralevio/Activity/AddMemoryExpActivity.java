/*
 * Shows the trip memory screen's layout with experience picture, video and audio pages in tabs,
 * and sends no server request. After the tabs are built, it sets their text colours and gives each
 * tab view fixed margins.
 */
package com.fenlazo.dralevio.Activity;

import android.os.Build;
import android.os.Bundle;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Adapter.ViewPagerAdapter;
import com.fenlazo.dralevio.Fragment.SelecExptAudioFragment;
import com.fenlazo.dralevio.Fragment.SelectExpPicturesFragment;
import com.fenlazo.dralevio.Fragment.SelectExpVideoFragment;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.fenlazo.dralevio.Utils.ZoomOutPageTransformer;

public class AddMemoryExpActivity extends AppCompatActivity {

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_memory);


        findViewById(R.id.back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        TabLayout tabLayout = findViewById(R.id.my_trips_tabLayout);
        ViewPager my_trips_viewPager = findViewById(R.id.my_trips_viewPager);

        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(this.getSupportFragmentManager(), 0);

        viewPagerAdapter.addFragment(new SelectExpPicturesFragment(),"PICTURES");
        viewPagerAdapter.addFragment(new SelectExpVideoFragment(),"VIDEOS");
        viewPagerAdapter.addFragment(new SelecExptAudioFragment(), "AUDIOS");

        ZoomOutPageTransformer zoomOutPageTransformer = new ZoomOutPageTransformer();
        TransitionManager.beginDelayedTransition(tabLayout);
        my_trips_viewPager.setAdapter(viewPagerAdapter);
        my_trips_viewPager.setPageTransformer(true, zoomOutPageTransformer);

        tabLayout.setupWithViewPager(my_trips_viewPager);

        // Context.getColor(int) needs API 23, which matches the RequiresApi annotation. The first
        // colour applies to unselected tabs and the second to the selected tab.
        tabLayout.setTabTextColors(getColor(R.color.text_black), getColor(R.color.text_white));

        // Tab views exist only after setupWithViewPager, so this loop must come after it. The
        // TabLayout's first child holds one view per tab, and each gets 20 px left and right and
        // 10 px top and bottom margins.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            View tab = ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(i);
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) tab.getLayoutParams();
            p.setMargins(20,10,20,10);
            tab.requestLayout();
        }

    }


    @Override
    public void onResume() {
        super.onResume();

        try {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
            MyUtils.FirebaseAnalyticsScreenView(firebaseAnalytics,
                    "AddMemoryExpScreen",
                    this.getClass().getSimpleName());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
