/*
 * First-run onboarding slider. onCreate sends returning users to LoginActivity. Otherwise it
 * clears the first-launch flag and fills a ViewPager with six slide layouts, dot tabs and a depth
 * page transformer. The Next button's listener is swapped on every page change: on pages 0 to 4 it
 * moves one page on, and on page 5 it opens RegisterActivity. Skip opens RegisterActivity from any
 * page. Both routes pass type "normal" with empty id and name and clear the task.
 */
package com.fenlazo.dralevio.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.DepthPageTransformer;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.fenlazo.dralevio.Utils.PrefManager;

import org.jetbrains.annotations.NotNull;

public class WelcomeActivity extends AppCompatActivity {
    public PrefManager prefManager;
    public ViewPager viewPager;
    public MaterialButton nextButton,skipButton;
    public int[] slideLayouts;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        prefManager = new PrefManager(this);
        if (!prefManager.isFirstTimeLaunch()) {
            Intent mainIntent = new Intent(WelcomeActivity.this, LoginActivity.class);
            // NEW_TASK with CLEAR_TASK makes LoginActivity the root of a fresh task and removes
            // this screen from the back stack.
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(mainIntent);
            finish();
        }
        // Cleared as soon as the slider is shown, so it appears only once, even if the user leaves
        // before the last page.
        prefManager.setFirstTimeLaunch(false);
        viewPager=findViewById(R.id.intro_view_pager);
        TabLayout tabLayout=findViewById(R.id.tabDots);
        nextButton=findViewById(R.id.next_button);
        skipButton=findViewById(R.id.skiip_button);
        // Array order is page order: page 0 is slide5 and page 5 is slide1. The hard-coded 5 in
        // onPageSelected relies on this length of six.
        slideLayouts=new int[]{R.layout.slide5, R.layout.slide6,
                R.layout.slide2,R.layout.slide3,R.layout.slide4,R.layout.slide1,
        };

        ViewPagerAdapter viewPagerAdapter=new ViewPagerAdapter();
        viewPager.setAdapter(viewPagerAdapter);
        // true keeps the dots in step if the adapter's data changes.
        tabLayout.setupWithViewPager(viewPager,true);
        TransitionManager.beginDelayedTransition(tabLayout);
        TransitionManager.beginDelayedTransition(viewPager);

        // Starting listener for page 0, because onPageSelected is not called for the initial page;
        // it always jumps to page 1.
        nextButton.setOnClickListener(v -> {
            viewPager.setCurrentItem(1);

        });
        DepthPageTransformer depthPageTransformer=new DepthPageTransformer();
        viewPager.setPageTransformer(true,depthPageTransformer);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Each selection installs a new listener that captures i, e.g. on page 2 Next goes
                // to page 3. Going back from page 5 to 4 restores this forward behaviour.
                if(i<5){
                    nextButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            viewPager.setCurrentItem(i+1);
                        }
                    });
                }
                else if(i == 5){
                    // Last page: Next now leaves the slider for registration, with the same extras
                    // and flags as Skip.
                    Log.i("WelcomeActivity", "onPageSelected_pos = "+i);
                    nextButton.setOnClickListener(new View.OnClickListener() {
                        
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(WelcomeActivity.this, RegisterActivity.class);
                                intent.putExtra("type","normal");
                                intent.putExtra("id","");
                                intent.putExtra("name","");
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                finish();
                                
                            }
                        });
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Skip is available on every page and does exactly what Next does on the last page.
        skipButton.setOnClickListener(view ->{
                Intent intent = new Intent(WelcomeActivity.this, RegisterActivity.class);
                intent.putExtra("type","normal");
                intent.putExtra("id","");
                intent.putExtra("name","");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();

        });

    }


    @Override
    public void onResume() {
        super.onResume();
        try {
            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
            MyUtils.FirebaseAnalyticsScreenView(analytics, "WelcomeScreen", "WelcomeActivity");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pages are inflated straight from slideLayouts, and each page's view serves as its own key
     * object.
     */
    public class ViewPagerAdapter extends PagerAdapter {
        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // Inflated without attaching, so the addView below attaches it exactly once.
            LayoutInflater layoutInflater= (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view= layoutInflater.inflate(slideLayouts[position],container,false);
            container.addView(view);
            return view;

        }

        @Override
        public int getCount() {
            return slideLayouts.length;
        }

        @Override
        public boolean isViewFromObject(@NotNull View view, @NotNull Object object) {
            // The identity check works because instantiateItem returns the page view itself as the
            // key.
            return view==object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            // Removes a page view the pager no longer keeps; it is inflated again if the user
            // swipes back to it.
            container.removeView(view);
        }
    }
}
